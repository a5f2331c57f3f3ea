/*
 * Binds one row per TriggerPoint, each with a spinner of trigger types. Spinner entry 0 means no
 * trigger and entry n means the TriggerType whose ordinal is n-1, so a stored type with ordinal 2
 * shows entry 3. A row view and its spinner adapter are built only when no view is recycled. Every
 * bind resets the label, the selection and both listeners.
 */
package com.lansano.wimini.activity.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansano.wimini.R;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.TriggerType;
import com.lansano.wimini.function.TriggerFunction;

class TriggerAdapter extends BaseAdapter {


    final TriggerActivity activity;

    TriggerAdapter(TriggerActivity act) {
        activity = act;
    }

    @Override
    public int getCount() {
        return TriggerPoint.SIZE;
    }

    @Override
    public Object getItem(int position) {
        return TriggerPoint.getValues()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            view = inflater.inflate(R.layout.trigger_item, null);
            Spinner spinnerView = (Spinner) view.findViewById(R.id.spinner);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                    activity,
                    R.array.planets_array,
                    android.R.layout.simple_spinner_item
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }
        TextView textView = (TextView) view.findViewById(R.id.trigger_point);
        textView.setText(TriggerPoint.getValues()[position].getName());
        Spinner spinnerView = (Spinner) view.findViewById(R.id.spinner);
        TriggerType type = TriggerFunction.getInstance().getTriggerType(TriggerPoint.getValues()[position]);
        // A point with no trigger shows entry 0.
        if (type == null) {
            spinnerView.setSelection(0);
        } else {
            spinnerView.setSelection(type.ordinal() + 1);
        }
        // New listeners on every bind tie a recycled spinner to its current position. The
        // selection set above may reach the new select listener while diyPending is false, and
        // TriggerSelectListener then treats it as not touch-made.
        spinnerView.setOnTouchListener(new SpinnerTouchListener(this));
        spinnerView.setOnItemSelectedListener(new TriggerSelectListener(this,position));
        return view;
    }
}
