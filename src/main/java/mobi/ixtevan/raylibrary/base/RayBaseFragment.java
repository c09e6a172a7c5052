/*
 * Fixes the order of a fragment's view setup. onCreateView calls preGUI and then inflates the id
 * that getContentView returns, and onViewCreated runs GUI and then postGUI. The inflated root is
 * kept for findViewById until onDestroyView drops it.
 */
package mobi.ixtevan.raylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment counterpart of RayBaseActivity: the layout comes from getContentView, preGUI runs
 * before it is inflated, GUI and postGUI once the view exists (after the toolbar is set up).
 */
public abstract class RayBaseFragment extends BaseFragment implements BaseApiView {

    protected Context mContext;

    private View rootView;

    public abstract int getContentView(Bundle savedInstanceState);

    public void preGUI(Bundle savedInstanceState) {
    }

    public void GUI(Bundle savedInstanceState) {
    }

    public void postGUI(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        preGUI(savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. getContentView sees the same saved state that preGUI got.
        rootView = inflater.inflate(getContentView(savedInstanceState), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GUI(savedInstanceState);
        postGUI(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Dropping the root lets the old view hierarchy go; after this, findViewById falls back to
        // getView().
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Looks the id up in this fragment's view; null before the view exists.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Uses the kept root, else getView(); with neither, for example after onDestroyView, it
        // gives null instead of throwing. The cast is unchecked, so a wrong view type fails at the
        // caller's assignment.
        View view = rootView != null ? rootView : getView();
        return view == null ? null : (T) view.findViewById(id);
    }
}
