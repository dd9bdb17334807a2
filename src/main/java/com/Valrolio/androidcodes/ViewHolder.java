package com.Valrolio.androidcodes;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Store the views by using a class.
 */
class ViewHolder {
    final ExplorerListAdapter adapter;
    /**
     * These views are looked up once per inflated row and reused whenever the row is recycled.
     */
    ImageView icon;
    TextView name;

    ViewHolder(ExplorerListAdapter adapter) {
        this.adapter = adapter;
    }
}
