/*
 * Handles the option for language index 4 in the language dialog. A press shows the pressed image.
 * A release stores index 4 through saveLanguage, reloads localized strings, toasts
 * langSelectLabel, copies the option's image to the settings language button and closes the
 * dialog.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Language button for index 4: saves the choice, reloads localized strings, updates the settings
 * button image and closes the language dialog.
 */
class LangFifthTouchListener implements View.OnTouchListener {
    final AndroidCodes codes;

    LangFifthTouchListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            codes.langFifthLayout.setBackgroundResource(R.drawable.itapress);
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            codes.langFifthLayout.setBackgroundResource(R.drawable.ita);
            // The field is set first and then passed to saveLanguage, so the in-memory index and
            // the saved one are the same.
            codes.languageIndex = 4;
            codes.saveLanguage(codes.languageIndex);
            // Saving comes first, then strings are reloaded, so the toast reads langSelectLabel as
            // that reload leaves it.
            codes.loadLocalizedStrings();
            Toast.makeText(codes.context, codes.langSelectLabel, Toast.LENGTH_SHORT).show();
            // The settings button gets this option's released image, so it shows which index is
            // active.
            codes.settingsLangLayout.setBackgroundResource(R.drawable.ita);
            // Dismissing last means the toast and image update run while the dialog is still open.
            codes.langDialog.dismiss();
        }
        return true;
    }
}
