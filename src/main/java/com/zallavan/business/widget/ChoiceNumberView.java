/*
 * A stepper that keeps an integer between minNumber and maxNumber (by default 1 to 10, starting at
 * 1) with minus and plus buttons and an editable field. Every path writes the value into mNumber,
 * which triggers textWatcher. The watcher clamps the value, picks the root background and notifies
 * the listener, so button clicks and setNumber also reach the listener. The root shows the left
 * drawable at the minimum, the right drawable at the maximum and the plain one in between.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.library.utils.StringUtil;

public class ChoiceNumberView extends LinearLayout {
  private int number = 1;
  private int maxNumber = 10;
  private int minNumber = 1;

  @InjectView(R.id.number)
  EditText mNumber;
  @InjectView(R.id.root)
  LinearLayout mRoot;

  private OnNumberChangeListener onNumberChangeListener;

  public ChoiceNumberView(Context context) {
    this(context, null);
  }

  public ChoiceNumberView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChoiceNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_choice_number, this);
    ButterKnife.inject(this);
    mNumber.addTextChangedListener(textWatcher);
    // Puts the cursor after the current text.
    mNumber.setSelection(mNumber.getText().toString().trim().length());
  }

  public void setMaxNumber(int maxNumber) {
    this.maxNumber = maxNumber;
    // A maximum of 0 also lowers the minimum to 0, so the range becomes 0 to 0 and the shown value
    // is forced to 0.
    if (maxNumber == 0) { setMinNumber(0); }
    if (number > maxNumber) {
      setNumber(maxNumber);
    }
  }

  public void setMinNumber(int minNumber) {
    this.minNumber = minNumber;
    if (number < minNumber) {
      setNumber(minNumber);
    }
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
    // The minimum is checked first, so when minNumber equals maxNumber the left drawable is shown.
    if (this.number <= minNumber) {
      mRoot.setBackgroundResource(R.drawable.bg_number_select_left);
    } else if (this.number >= maxNumber) {
      mRoot.setBackgroundResource(R.drawable.bg_number_select_right);
    } else {
      mRoot.setBackgroundResource(R.drawable.bg_number_select);
    }
    mNumber.setText(String.valueOf(number));
    mNumber.setSelection(mNumber.getText().toString().trim().length());
  }

  @OnClick({R.id.reduce_btn, R.id.add_btn})
  public void onNumberClick(View v) {
    switch (v.getId()) {
      case R.id.reduce_btn:
        // Decrements, then clamps; at 1 with a minimum of 1 the value drops to 0 and is put back
        // to 1, with the left background.
        number--;
        if (number <= minNumber) {
          mRoot.setBackgroundResource(R.drawable.bg_number_select_left);
          number = minNumber;
        } else {
          mRoot.setBackgroundResource(R.drawable.bg_number_select);
        }
        break;
      case R.id.add_btn:
        // At 10 with a maximum of 10 the value rises to 11 and is put back to 10, with the right
        // background.
        number++;
        if (number >= maxNumber) {
          mRoot.setBackgroundResource(R.drawable.bg_number_select_right);
          number = maxNumber;
        } else {
          mRoot.setBackgroundResource(R.drawable.bg_number_select);
        }
        break;
    }
    mNumber.setText(String.valueOf(number));
    mNumber.setSelection(mNumber.getText().toString().trim().length());
  }

  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Out-of-range input is corrected through setNumber, which sets the text again and re-enters
      // this watcher. For example, typing 15 with a maximum of 10 writes "10", the inner pass
      // takes the else branch, and the listener is called twice with 10.
      int num = StringUtil.toInt(mNumber.getText().toString().trim());
      if (num > maxNumber) {
        setNumber(maxNumber);
      } else if(num < minNumber){
        setNumber(minNumber);
      } else {
        // In range, so only the field and the background are updated, without rewriting the text.
        number = num;
        if (number <= minNumber) {
          mRoot.setBackgroundResource(R.drawable.bg_number_select_left);
        } else if (number >= maxNumber) {
          mRoot.setBackgroundResource(R.drawable.bg_number_select_right);
        } else {
          mRoot.setBackgroundResource(R.drawable.bg_number_select);
        }
      }
      if (onNumberChangeListener != null) {
        onNumberChangeListener.onNumberChange(number);
      }
    }
  };

  public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
    this.onNumberChangeListener = onNumberChangeListener;
  }

  public interface OnNumberChangeListener {
    void onNumberChange(int number);
  }
}
