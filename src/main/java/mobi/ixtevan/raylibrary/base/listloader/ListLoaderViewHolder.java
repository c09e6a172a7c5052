/*
 * Holds the loader row's view; it binds no data, so it only keeps the view it is given.
 */
package mobi.ixtevan.raylibrary.base.listloader;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the loader shown in place of a ListLoaderItem.
 */
public class ListLoaderViewHolder extends RecyclerView.ViewHolder {

    public ListLoaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
