/*
 * Fills the rows of the file browser list. Each row shows an icon chosen by the ExplorerListItem's
 * type or file name, plus the item's name. Inflated rows carry a ViewHolder in their tag, so
 * getView looks up the icon and name views once per row, not once per bind. Items are read from
 * the list handed to the constructor, through getEntry and getItem.
 */
package com.Valrolio.androidcodes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Custom Adapter for displaying a list.
 */

@SuppressLint("DefaultLocale")
public class ExplorerListAdapter extends ArrayAdapter {

    /**
     * Layout inflated for each new row; it must contain android.R.id.icon and R.id.name.
     */
    private int layoutResource;
    /**
     * The same list passed to the superclass, read directly by getEntry and getView.
     */
    private List entries;
    /**
     * Used only to get the LayoutInflater service.
     */
    private Context context;

    public ExplorerListAdapter(Context context, int layoutResource, List entries) {
        super(context, layoutResource, entries);

        this.context = context;
        this.layoutResource = layoutResource;
        this.entries = entries;

    }

    /**
     * Entries must all be ExplorerListItem; any other element type fails with ClassCastException
     * here and in getView.
     */
    public ExplorerListItem getEntry(int index) {

        return (ExplorerListItem) entries.get(index);
    }

    @Override
    public Object getItem(int i) {
        // Routing through getEntry makes ListView.getItem return an ExplorerListItem, which
        // callers cast directly.
        return getEntry(i);

    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        View rowView = convertView;
        ViewHolder viewHolder;

        // If the view doesn't exist, create a new ViewHolder
        if (rowView == null) {
            // A row is inflated only when no recycled view is offered. The holder is kept as the
            // tag so reused rows skip findViewById.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null root means the row is not attached here, and the layout parameters of the
            // layout's root element are not applied.
            rowView = inflater.inflate(layoutResource, null);

            viewHolder = new ViewHolder(this);
            // The icon view is looked up by the platform id android.R.id.icon, not an app id.
            viewHolder.icon = (ImageView) rowView.findViewById(android.R.id.icon);
            viewHolder.name = (TextView) rowView.findViewById(R.id.name);

            rowView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) rowView.getTag();

        }

        // The index is read from the constructor's list, so it must match the adapter's count.
        ExplorerListItem entry = (ExplorerListItem) entries.get(i);
        // A null entry leaves the row as it was, so a recycled row keeps its previous icon and
        // name.
        if (entry != null) {

            // Set a different icon for each kind of entry
            if (entry.getType().equalsIgnoreCase("Folder")) {
                viewHolder.icon.setImageResource(R.drawable.folder);
            } else if (entry.getType().equalsIgnoreCase("ParentDirectory")) {
                viewHolder.icon.setImageResource(R.drawable._back);
            } else if (entry.getName().toLowerCase().endsWith(".ancd")) {
                viewHolder.icon.setImageResource(R.drawable.db);
            } else {
                viewHolder.icon.setImageResource(R.drawable.other);
            }

            // Set the entry name
            viewHolder.name.setText(entry.getName());
        }

        return rowView;
    }
}
