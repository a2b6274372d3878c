/*
 * A Handler that drives one scan round for its d (field a) and ignores messages unless a.l is this
 * handler. Message 1 resets the kept sample; messages 1 and 2 then resample h.c() while p is 2 and
 * re-post 2 every 600 ms. Message 10 compares id lists and either waits by re-posting itself or
 * restarts through a.e(). Message 5 stops the loop, sets p to 3 and hands the kept cell sample and
 * s.c() to d.
 */
package cn.jpush.android.a;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.util.ae;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class f  extends Handler {
	private static final String[] z;

	d a;

	private float b;
	private JSONArray c;

	static {
		String[] encoded = { "", "", "", "", "", "" };
		String[] strings = new String[encoded.length];
		// each entry is decoded by XOR with a five-value key
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int pos = 0;
			do {
				int key;
				switch (pos % 5) {
				case 0:
					key = 70;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 117;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 16;
					break;
				}
				chars[pos] = (char) (key ^ chars[pos]);
				pos++;
			} while (pos < chars.length);
			strings[index] = new String(chars).intern();
		}
		z = strings;
	}

	@Override
	public final void handleMessage(
			Message message) {
		if (this.a.l == this) {
			switch (message.what) {
			case 1: // reset the best cell sample
				this.c = null;
				// b starts below the constant tested later, so the first non-null sample is kept.
				// b then equals that constant and the test fails, so later samples are ignored
				// until the next reset.
				this.b = Float.MIN_VALUE;
				break;
			case 2:
				break;
			case 10:
				if ((this.a.p == 1)
						&& (!this.a.m)) {
					if (!this.a.h
							.f()) {
						if (this.a.g
								!= this.a.h
										.a()) {
							sendEmptyMessageDelayed(10, d.b_3);
							return;
						}
					} else {
						// Only even indexes are compared. For example, known {1,9,2,9,3,9} and
						// current {1,9,4,9} give [1,2,3] and [1,4]: common=1, onlyKnown=2,
						// onlyCurrent=1, and 3>1 shows a toast.
						int[] knownIds = this.a.k;
						if ((knownIds == null)
								|| (knownIds.length == 0)) {
							return;
						}
						int[] currentIds = this.a.h.d();
						if (currentIds.length != 0) {
							// When the first ids match, this returns without calling e(). When
							// they differ, a toast is shown and e() runs. An empty current list
							// skips both and reaches e().
							if (knownIds[0] == currentIds[0]) {
								List<Integer> knownList = new ArrayList<>(
										knownIds.length / 2);
								List<Integer> currentList = new ArrayList<>(
										currentIds.length / 2);
								for (int i = 0; i < knownIds.length; i += 2) {
									knownList.add(Integer.valueOf(knownIds[i]));
								}
								for (int i = 0; i < currentIds.length; i += 2) {
									currentList
											.add(Integer.valueOf(currentIds[i]));
								}
								int common = 0;
								for (Integer id : knownList) {
									if (currentList.contains(id))
										common++;
								}
								int onlyKnown = knownList
										.size() - common;
								int onlyCurrent = currentList.size() - common;

								if (onlyKnown + onlyCurrent > common) {
									StringBuilder builder = new StringBuilder(onlyKnown).append(z[3]);
									builder.append(onlyCurrent).append(z[1]);
									d.access$5600(this.a, builder.append(common).toString());
								}
								return;
							}
							d.access$5600(this.a, z[4]);
						}
					}
					this.a.e();
				}
				return;
			case 5:
				if (this.a.p == 2) {
					// Removing message 2 ends the resampling loop, and removing message 10 stops
					// pending checks.
					removeMessages(2);
					removeMessages(10);
					d.access$4100(this.a, 3);
					if (this.a.h.f())
						this.a.h.d();
					JSONArray[] arrayOfJSONArray = new JSONArray[2];
					arrayOfJSONArray[0] = this.c;
					if (this.a.s.a())
						arrayOfJSONArray[1] = this.a.s.c();
					if (this.c != null) {
						new StringBuilder(z[2]).append(this.c.toString());
						ae.c();
						this.a.a(this.c);
					}
					if (arrayOfJSONArray[1] != null) {
						new StringBuilder(z[0]).append(arrayOfJSONArray[1]
								.toString());
						ae.c();
						this.a.b(arrayOfJSONArray[1]);
					}
					d.access$5600(this.a, z[5]);
				}
				return;
			default:
				return;
			}
			// messages 1 and 2 sample the cell list again while scanning
			if (this.a.p == 2) {
				JSONArray cells = this.a.h
						.c();
				this.a.h
						.g();
				if ((cells != null)
						&& (1.0653532E09F > this.b)) {
					this.c = cells;
					this.b = 1.0653532E09F;
				}
				sendEmptyMessageDelayed(2,600L);
			}
		}

	}

}
