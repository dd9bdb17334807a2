/*
 * Saves the manage form's name and code to codeStore. Both text fields are read into the pending
 * fields, and an empty one stops the save with a toast. Otherwise the name decides between
 * inserting a new entry and updating the one already stored under that name. Either path then
 * reloads codeList, hides the soft keyboard, shows a toast and dismisses manageDialog.
 */
package com.Valrolio.androidcodes;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final AndroidCodes codes;

    SaveClickListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public void onClick(View view) {
        codes.pendingName = codes.nameInput.getText().toString();
        codes.pendingCode = codes.codeInput.getText().toString();

        // An empty name or code stops the save, shows emptyFieldMessage and focuses the empty
        // field; the name is checked first.
        if (codes.pendingName.length() == 0) {
            Toast.makeText(codes.context, codes.emptyFieldMessage, Toast.LENGTH_SHORT).show();
            codes.nameInput.requestFocus();
            return;
        }
        if (codes.pendingCode.length() == 0) {
            Toast.makeText(codes.context, codes.emptyFieldMessage, Toast.LENGTH_SHORT).show();
            codes.codeInput.requestFocus();
            return;
        }

        codes.codeStore.open();
        // A new name adds an entry, an existing one is updated
        CodeEntry found = codes.codeStore.findByName(codes.pendingName);
        if (found == null) {
            codes.codeEntry = new CodeEntry();
            codes.codeEntry.setName(codes.pendingName);
            codes.codeEntry.setCode(codes.pendingCode);
            // callMode is stored as text, so true becomes "true" and false becomes "false".
            codes.codeEntry.setCallMode(String.valueOf(codes.callMode));
            codes.codeStore.insert(codes.codeEntry);
            // Reloading after the insert makes the new entry appear in codeList.
            codes.loadCodeList(codes.codeList);

            // The token of the clicked view identifies the window whose keyboard is hidden.
            InputMethodManager imm = (InputMethodManager) codes.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Toast.makeText(codes.context, codes.addedMessage, Toast.LENGTH_SHORT).show();
            codes.manageDialog.dismiss();
        } else {
            codes.codeEntry = new CodeEntry();
            // The update is keyed on the id of the entry found by name.
            codes.codeEntry.setId(found.getId());
            codes.codeEntry.setName(codes.pendingName);
            codes.codeEntry.setCode(codes.pendingCode);
            codes.codeEntry.setCallMode(String.valueOf(codes.callMode));
            codes.codeStore.update(codes.codeEntry);
            codes.loadCodeList(codes.codeList);

            InputMethodManager imm = (InputMethodManager) codes.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Toast.makeText(codes.context, codes.updatedMessage, Toast.LENGTH_SHORT).show();
            // Dismissing comes last, so the dialog stays open whenever either empty-field check
            // returns early.
            codes.manageDialog.dismiss();
        }
    }
}
