/*
 * A builder that ties a button's enabled state and background to a set of EditTexts. setBtn,
 * setBackgroud and addEditView only store values; build attaches one shared watcher to every field
 * and applies the state once. After that, every text change recomputes the state from all fields.
 */
package com.ixdarix.yiliao.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮跟随输入框：所有输入框都有内容时按钮可点（enabled 背景色），否则不可点（disabled 背景色）。
 * 用法：getInstance().setBtn(btn).setBackgroud(enabledColor, disabledColor).addEditView(et)...build()
 */
public class BtnToEditListenerUtils {
    private Button btn;
    private int enabledColor;
    private int disabledColor;
    private final List<EditText> editTexts = new ArrayList<>();

    /**
     * A new builder on every call.
     */
    public static BtnToEditListenerUtils getInstance() {
        // Each chain gets its own fields and list.
        return new BtnToEditListenerUtils();
    }

    public BtnToEditListenerUtils setBtn(Button btn) {
        this.btn = btn;
        return this;
    }

    /**
     * @param enabledColor  colour resource shown while the button can be clicked
     * @param disabledColor colour resource shown while it can't
     */
    public BtnToEditListenerUtils setBackgroud(int enabledColor, int disabledColor) {
        this.enabledColor = enabledColor;
        this.disabledColor = disabledColor;
        return this;
    }

    public BtnToEditListenerUtils addEditView(EditText editText) {
        editTexts.add(editText);
        return this;
    }

    /**
     * Watches the edit texts and sets the button's state now and after every change.
     */
    public void build() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        };
        // One watcher serves every field, because update rereads all of them on any change.
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        // Sets the starting state before any typing; for example, the button starts disabled when
        // any field is empty.
        update();
    }

    private void update() {
        // Without a button there is nothing to update.
        if (btn == null) {
            return;
        }
        // If no edit texts were added, the loop never runs and the button ends up enabled.
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // Trimming makes a field holding only spaces count as empty.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                allFilled = false;
                break;
            }
        }
        btn.setEnabled(allFilled);
        int color = allFilled ? enabledColor : disabledColor;
        // A colour of 0 means setBackgroud was never called or was given 0, so the background is
        // left as it is.
        if (color != 0) {
            btn.setBackgroundResource(color);
        }
    }
}
