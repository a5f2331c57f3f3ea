/*
 * Supplies a list of font names to a list view and draws each row's label in its own typeface,
 * loaded from the app's assets. The chosen row is colored differently from the others. Rows are
 * recycled through ViewHolder. The label's original colors are taken from the first inflated row,
 * so the selected row can be drawn with them.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansano.wimini.R;
import com.lansano.wimini.define.FontNames;

public class FontListAdapter extends BaseAdapter
{
    private Context context;
    private String[] fontNames;
    /**
     * Index of the highlighted row; changing it does not repaint, and rows take the new color only
     * when the list binds them again.
     */
    private int selectedIndex;
    /**
     * Taken once from the first inflated label, before any color is set, so it keeps the layout's
     * own colors.
     */
    private ColorStateList defaultLabelColors;
    
    public void setSelectedIndex(int ind)
    {
    	selectedIndex=ind;
    }

    public FontListAdapter( Context context, String[] fontNames)
    {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount()
    {
        return this.fontNames.length;
    }

    @Override
    public Object getItem(int i)
    {
        return this.fontNames[i];
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder = null;
        View row;
        ViewHolder viewHolder;
        if (view == null)
        {
            row = LayoutInflater.from(this.context).inflate(R.layout.fonts_layout_item, null);
            viewHolder = new ViewHolder();
            viewHolder.preview = (ImageView) row.findViewById(R.id.img);
            viewHolder.label = (TextView) row.findViewById(R.id.tx);
            if (defaultLabelColors == null)
            {
                defaultLabelColors = viewHolder.label.getTextColors();
            }
            row.setTag(viewHolder);
            holder = viewHolder;
        }
        else
        {
            row = view;
            holder = (ViewHolder) view.getTag();
        }
        // The font file comes from FontNames.fontFileNames at the same position, so that array
        // must be at least as long as fontNames.
        String fontName = this.fontNames[i];
        holder.label.setText("字体：" + fontName+ "      示例：WI");
        // A new Typeface is created from assets on every bind, including for recycled rows.
        Typeface font = Typeface.createFromAsset(this.context.getAssets(), "fonts/"+ FontNames.fontFileNames[i]);
        holder.label.setTypeface(font);
        // Rows other than the selected one are set to black, and the selected one gets the saved
        // default colors, so a recycled row never keeps its earlier color.
        if (selectedIndex!=i)
        {
            holder.label.setTextColor(Color.BLACK);
        }
        else
        {
            holder.label.setTextColor(defaultLabelColors);
        }
        return row;
    }

}
