/*
 * Holds scan state shared with the Handler f stored in field l. The phase p goes from 1 to 2 in
 * e(), and f sets it to 3 when its message 5 ends the round. f() runs once per start, guarded by
 * y: it fills the cached JSONArrays v and A and the string z from helper objects, each only when a
 * cn.jpush.android.util.b.c check passes, then calls the abstract d() unless q is set. g() clears
 * the guard. Arrays that f stores through a(JSONArray) and b(JSONArray) are read back through b()
 * and c().
 */
package cn.jpush.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.telephony.CellLocation;
import android.widget.Toast;

import cn.jpush.android.util.ae;

import java.util.Date;

import org.json.JSONArray;

public abstract class d {
	public d(Context context, String name, boolean forced, boolean fastMode)
	{      
	 e = false;
	 q = false;
	 u = new Date();
	 x = false;
	 y = false;
	 n = new e(this, (byte)0);
	 this.j = context.getApplicationContext();
	 this.h = new b(context);
	 this.s = new j(context);
	 this.i = new g(context);
	 // A null or empty name falls back to the built-in B[4].
	 if ((name == null) || ("".equals(name)))
	 {
	   this.a = B[4];
	 }
	 else
	 {
	   this.a = name;
	 }
	 this.x = forced;
	 this.e = fastMode;
	}
	private static final String[] B;
	public static int b_3;
	public static boolean c;
	static boolean f;
	JSONArray A;
	protected boolean d;
	  int g;
	  int[] k;
	  f l;
	  boolean m;
	  long o;
	  int p;
	  boolean r;
	  private int t;
	  private JSONArray v;
	  private boolean w;
	  private String z;
	private boolean e;
	private boolean q;
	private final Date u;
	boolean x;
	private boolean y;
	final BroadcastReceiver n;
	  Context j;
	  b h;
	  j s;
	  private g i;
	  public String a;

	  static
	  {
	    String[] encoded = { "", "", "", "", "" };
	    String[] strings = new String[encoded.length];
	    // each entry is decoded by XOR with a five-value key
	    for (int index = 0; index < encoded.length; index++) {
	      char[] chars = encoded[index].toCharArray();
	      int pos = 0;
	      do {
	        int key;
	        switch (pos % 5) {
	        case 0:
	          key = 119;
	          break;
	        case 1:
	          key = 38;
	          break;
	        case 2:
	          key = 64;
	          break;
	        case 3:
	          key = 7;
	          break;
	        default:
	          key = 109;
	          break;
	        }
	        chars[pos] = (char) (key ^ chars[pos]);
	        pos++;
	      } while (pos < chars.length);
	      strings[index] = new String(chars).intern();
	    }
	    B = strings;
	    // f waits b_3 ms (15000) before re-posting message 10. c decides whether e() schedules a
	    // delayed finish, and f gates the debug toasts.
	    b_3 = 15000;
	    c = true;
	    f = false;
	  }

	/**
	 * Ignores value: it always sets p to 3, the finished phase, and returns 3.
	 */
	static int access$4100(d instance, int value)
	{
	    instance.p = 3;
	    return 3;
	}

	// shows a debug toast when debugging is enabled
	static void access$5600(d instance, Object message)
	{
	    if (f) {
	      message.toString();
	      ae.b();
	      String text = String.valueOf(message);
	      // Duration 0 is Toast.LENGTH_SHORT.
	      Toast.makeText(instance.j, text, 0).show();
	    }
	}

	static boolean access$5700(d instance, Context context)
	{
	    return a(context);
	}

	/**
	 * Ignores value: it always clears m and returns false.
	 */
	static boolean access$5800(d instance, boolean value)
	{
	    instance.m = false;
	    return false;
	}

	public abstract void d();

	/**
	 * Acts only in phase 1. With wifi enabled it starts a scan. Otherwise, outside fast mode it
	 * posts message 5 at once to finish. In fast mode it records the start time in o, and either
	 * finishes after 8000 ms when c is false or sets r.
	 */
	public final void e()
	  {
	    if (this.p == 1)
	    {
	      CellLocation.requestLocationUpdate();
	      this.p = 2;
	      // Message 1 resets the best cell sample in f and starts its 600 ms resampling loop.
	      this.l.sendEmptyMessage(1);
	      if (this.s.b().isWifiEnabled())
	      {
	        this.s.b().startScan();
	        this.r = false;
	      }
	      else if (!this.e)
	      {
	        this.l.sendEmptyMessageDelayed(5, 0L);
	      }
	      else
	      {
	        this.o = System.currentTimeMillis();
	        if (!c)
	        {
	          this.l.sendEmptyMessageDelayed(5, 8000L);
	        }
	        else
	        {
	          this.r = true;
	        }
	      }
	    }
	  }

	  public final void a(JSONArray list)
	  {
	    this.v = list;
	  }

	  /**
	   * Returns null when the B[1] check fails; otherwise returns h.b() if h.e() holds, else the
	   * cached v.
	   */
	  public final JSONArray b()
	  {
		 boolean granted = cn.jpush.android.util.b.c(this.j, B[1]);
		 if(!granted){
			return null;
		}else{
			if(this.h.e()){
				return this.h.b();
			}else{
				return this.v;
			}
			
		}
		 
	  }

	  /**
	   * Never returns null: a null from i.d() becomes "".
	   */
	  public final String a()
	  {
	    String str = this.i.d();
	    if (str == null)
	    {
	      str = "";
	    }
	    return str;
	  }

	  public final void b(JSONArray array)
	  {
	    this.A = array;
	  }

	  public final JSONArray c()
	  {
	    if (this.A != null)
	    return this.A;
	    
	    else
	    return null;
	  }

	  /**
	   * Later calls do nothing until g() clears y. Clearing e means a later e() posts message 5
	   * immediately instead of waiting.
	   */
	  public final void f()
	  {
		    if (!this.y) {
		      this.y = true;
		      this.e = false;
		      this.x = false;
		      if (cn.jpush.android.util.b.c(this.j, B[1])){
				   this.v = this.h.c(); 
		      }else {
				ae.d();
				this.v = null;
		      }
		      if (!cn.jpush.android.util.b.c(this.j, B[0])) {
				ae.d();
				this.A = null;
		      }
		      else if ((a(this.j)) || (cn.jpush.android.util.b.w(this.j)))
			 {
				// A is filled only when the B[0] check passes, a(j) or b.w(j) holds, and s.a()
				// returns true; otherwise it is null.
				this.w = this.s.a();
			  if (!this.w)
			  this.A = null;
			  
			  else
			   this.A = this.s.c();
		     
		   }
			 else {
		        this.A = null;
		      }
		    if (!cn.jpush.android.util.b.c(this.j, B[3])){
			  ae.d();
			  this.z = "";
		    }else if (this.i.a()){
			  this.i.b();
			     // z is replaced only when i.d() is non-empty and i.e() is under 30000 ms old,
			     // e.g. 12000 ms ago; when it is 30000 ms or older, z keeps its old value.
			     if ("" == this.i.d() || this.i.d() == null) {
			   } else if (System.currentTimeMillis() - this.i.e() >= 30000) {
			   } else {
			    this.t = 0;
			    this.z = this.i.d();
			  }
		    }else{
		    	this.z = "";
		    }
		      
			// x was cleared above, so only q can stop d() here.
			if  (!this.q  && !this.x) {
		          d();
		      }
		    } 
	  }

	  /**
	   * Re-arms f() and calls i.c() under the same checks that led f() to call i.b().
	   */
	  public final void g()
	  {
	    this.y = false; 
	    if (cn.jpush.android.util.b.c(this.j, B[3]))
	    {
	     if (this.i.a())
	     {
	       this.i.c();
	     }
	    }
	  }

	/**
	 * True only when all four checks pass.
	 */
	private static boolean a(Context context)
	{
		return cn.jpush.android.util.b.c(context, B[1])
				&& cn.jpush.android.util.b.c(context, B[0])
				&& cn.jpush.android.util.b.c(context, B[2])
				&& cn.jpush.android.util.b.c(context, B[3]);
	}

}
