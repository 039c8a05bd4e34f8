// Stands in for the toggle library's LabeledSwitch widget (not served by any registry); the app only names the type.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.view.View;

public class LabeledSwitch extends View {
    public LabeledSwitch(Context context) {
        super(context);
    }
}
