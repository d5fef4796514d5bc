/*
 * Callback handed a BindViewHolder so a dialog's layout views can be filled.
 */
package com.belvovex.dialog.listener;

import com.belvovex.dialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder holder);
}
