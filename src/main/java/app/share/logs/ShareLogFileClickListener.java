/*
 * Click handler that shares one log file. It turns the file path into a FileProvider content URI,
 * wraps it in a plain-text send intent shown through a chooser, and starts the chooser from the
 * fragment. If no app can take the intent, a short toast says so instead.
 */
package app.share.logs;

import text.Strings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.telriro.premiumhelper.PremiumHelper;

import java.io.File;

import logs.LogFileItem;

public final class ShareLogFileClickListener implements View.OnClickListener {
    public final LogsFragment fragment;
    public final LogFileItem logFile;

    public ShareLogFileClickListener(LogsFragment fragment, LogFileItem logFile) {
        this.fragment = fragment;
        this.logFile = logFile;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        final String path = this.logFile.path;
        final Fragment currentFragment = this.fragment;
        Context context = currentFragment.getContext();
        // A fragment that is not attached has no context, so the click is ignored.
        if (context == null) {
            return;
        }
        // The authority is the package name plus a fixed suffix. It must match a FileProvider
        // declared for this app, otherwise getUriForFile throws.
        final Uri fileUri = FileProvider.getUriForFile(context, Strings.concat(context.getPackageName(), ".com.telriro.premiumhelper.share"), new File(path));
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
        Intent chooser = Intent.createChooser(shareIntent, "Share Logs File");
        // The plain send intent is resolved rather than the chooser, so the toast appears only
        // when no app handles text/plain sends.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            PremiumHelper.Companion.getClass();
            PremiumHelper.Companion.getInstance().ignoreNextAppStart();
            currentFragment.startActivity(chooser);
            return;
        }
        Toast.makeText(context, "No app available to handle this action", Toast.LENGTH_SHORT).show();
    }
}
