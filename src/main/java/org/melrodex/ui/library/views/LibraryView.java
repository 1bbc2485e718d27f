/*
 * An expandable list that shows library groups through the given adapter; tapping a child entry
 * opens its path as a document through the owning host, and directory entries are ignored.
 */
package org.melrodex.ui.library.views;

import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.File;

import org.melrodex.library.browser.LibraryHost;
import org.melrodex.library.browser.adapters.LibraryAdapter;
import org.melrodex.library.browser.adapters.LibraryItem;

public class LibraryView extends ExpandableListView implements ExpandableListView.OnChildClickListener
{
    private LibraryHost owner;
    private LibraryAdapter libraryAdapter;
    
    public LibraryView(LibraryHost owner, LibraryAdapter adapter)
    {
        super(owner.getContext());
        this.owner = owner;
        this.libraryAdapter = adapter;
        setAdapter(adapter);
        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        setOnChildClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        LibraryItem lItem = libraryAdapter.getChild(groupPosition, childPosition);
        File f = new File(lItem.path);
        // File.isDirectory is false for a path that does not exist, so such entries are also
        // handed to the host as file URIs.
        if (!f.isDirectory())
        {
            owner.openDocument(Uri.fromFile(f), null);
        }
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
    
}
