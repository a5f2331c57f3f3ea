/*
 * Holds a font row's image and label views for reuse when a row is recycled.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    ImageView preview;
    TextView label;
}
