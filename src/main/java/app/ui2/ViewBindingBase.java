/*
 * Forwards its three constructor arguments to DataBindingBase and adds nothing else.
 */
package app.ui2;

import android.view.View;

import binding.DataBindingBase;

public abstract class ViewBindingBase extends DataBindingBase {
    public ViewBindingBase(View view, int count, Object object) {
        super(view, count, object);
    }
}
