/*
 * A folder-picker dialog: showFolderDialog inflates the layout, wires the up, home and list-item
 * clicks, opens on a start folder and shows the dialog. Every move between folders goes through
 * navigateTo, which updates the up icon, the path label, the adapter listing and currentDir
 * together. The OK button carries a SelectedFolderArg that reads currentDir, so the reported
 * folder is the one on screen when the button is pressed. showFolderDialog must run before any
 * navigation method, because it creates the views and the adapter those methods use.
 */
package org.melrodex.ui.library.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevo.pdfsignsdk.R;

import java.io.File;
import java.io.FileFilter;

import org.melrodex.library.browser.adapters.FileListAdapter;
import org.emdev.BaseDroidApp;
import org.emdev.common.filesystem.DirectoryFilter;
import org.emdev.ui.actions.ActionBinding;
import org.emdev.ui.actions.ActionDialogBuilder;
import org.emdev.ui.actions.ActionEx;
import org.emdev.ui.actions.ActionHost;
import org.emdev.ui.actions.DefaultActionHost;
import org.emdev.ui.actions.params.Argument;
import org.emdev.utils.WindowUtils;

@ActionBinding(actions = {})
public class FolderDlg implements AdapterView.OnItemClickListener
{
    // Key under which the chosen folder is passed to the positive action.
    public static final String SELECTED_KEY = "selected";

    protected final FileFilter fileFilter = DirectoryFilter.NOT_HIDDEN;

    private final Context context;

    private final ActionHost<FolderDlg> clickHandler;

    private ListView browserList;

    private TextView pathText;

    private ImageView upButton;

    private ImageView homeButton;

    private FileListAdapter adapter;

    private File currentDir;

    // Leaves context and clickHandler null, so only the ActionHost constructor gives an instance
    // that can show the dialog.
    public FolderDlg()
    {
        this.context = null;
        this.clickHandler = null;
    }

    public FolderDlg(final ActionHost<? extends Activity> act)
    {
        this.context = act.getContext();
        // Routes view clicks to this dialog's action methods through the given host.
        this.clickHandler = new DefaultActionHost<FolderDlg>(act, this);
    }

    // Falls back to the filesystem root when the configured start folder is missing. The action
    // argument is not read, so the null passed from showFolderDialog is fine.
    public void goToStartFolder(final ActionEx action)
    {
        if (BaseDroidApp.startFolder.exists())
        {
            navigateTo(BaseDroidApp.startFolder);
        }else
        {
            navigateTo(new File("/"));
        }
    }

    public void goToParentFolder(final ActionEx action)
    {
        final File directory = adapter.getDirectory();
        // At the root getParentFile returns null and the call does nothing, so the up button is
        // harmless there even though it stays clickable.
        File parent = directory != null ? directory.getParentFile() : null;
        if (parent != null)
        {
            navigateTo(parent);
        }
    }

    public void navigateTo(File directory)
    {
        // Only the up icon changes with this flag; for "/" there is no parent, so the disabled
        // drawable is shown.
        boolean enableUpButton = directory.getParentFile() != null;
        
        
        upButton.setImageResource(enableUpButton ? R.drawable.azt_browser_actionbar_nav_up_enabled
                : R.drawable.azt_browser_actionbar_nav_up_disabled);
        // Stored before the adapter is refreshed, so SelectedFolderArg reports the folder whose
        // path is displayed.
        currentDir = directory;
        pathText.setText(directory.getAbsolutePath());
        adapter.setDirectory(directory);
    }

    public void showFolderDialog(final File startFolder, int titleId, int positiveActionId)
    {
        View content = LayoutInflater.from(context).inflate(R.layout.azt_folder_dialog, null);

        // Each call builds a new adapter, so every showing starts with a fresh listing.
        adapter = new FileListAdapter(fileFilter);

        pathText = (TextView) content.findViewById(R.id.browsertext);
        browserList = (ListView) content.findViewById(R.id.browserview);
        upButton = (ImageView) content.findViewById(R.id.browserupfolder);
        homeButton = (ImageView) content.findViewById(R.id.browserhome);

        upButton.setOnClickListener(clickHandler.getClickListener(R.id.browserupfolder));
        homeButton.setOnClickListener(clickHandler.getClickListener(R.id.browserhome));

        browserList.setAdapter(adapter);
        browserList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        browserList.setOnItemClickListener(this);

        final ActionDialogBuilder d = new ActionDialogBuilder(context, clickHandler);
        d.setTitle(titleId);
        d.setView(content);

        // The argument is read when the action runs, not here, so it picks up any later
        // navigation.
        d.setPositiveButton(android.R.string.ok, positiveActionId,
                new SelectedFolderArg());
        d.apply();
        // Navigation comes only after the views and adapter exist; a null or missing start folder
        // falls back to goToStartFolder.
        if (startFolder != null && startFolder.exists())
        {
            navigateTo(startFolder);
        }else
        {
            goToStartFolder(null);
        }
        WindowUtils.applyDialogStyle(d.show().getWindow());
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        final File f = adapter.getItem(position);
        // Only directories open on tap; other entries do nothing.
        if (f.isDirectory())
        {
            navigateTo(f);
        }
    }

    /** Argument provider. */
    private class SelectedFolderArg extends Argument
    {

        public SelectedFolderArg()
        {
            super(SELECTED_KEY);
        }

        @Override
        public Object getValue()
        {
            return currentDir;
        }
    }

}
