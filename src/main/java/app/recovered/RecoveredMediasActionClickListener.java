/*
 * Each click builds and shows a new PromptDialogs dialog, giving it a MediaDialogClickHandler tied
 * to the stored fragment to handle the dialog's choice.
 */
package app.recovered;

import android.content.Context;
import android.view.View;

import app.ui.prompts.PromptDialogs;

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment;

public final class RecoveredMediasActionClickListener implements View.OnClickListener {

    public final Context context;
    public final RecoveredMediasFragment fragment;

    public RecoveredMediasActionClickListener(Context context, RecoveredMediasFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PromptDialogs.create(this.context, new MediaDialogClickHandler(this.fragment)).show();
    }
}
