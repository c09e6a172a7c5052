/*
 * Robolectric tests walk the forms wizard. SelectCategoryFragment lists a feature's categories;
 * tapping one opens FormsSubcategoriesFragment with its subcategories and forms; tapping a form
 * opens SubmitFormFragment with its fields. Each step starts a new FragmentContainerActivity,
 * picked up with started(null, …) and shown, and lists are compared through texts. A second test
 * checks that both a feature without categories and a failing server end on no_data_text.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment;

@RunWith(RobolectricTestRunner.class)
public class SelectCategoryFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The wizard tile lists the feature's categories; a category shows its subcategories and forms; a form opens. */
    @Test
    public void theCategoriesOpenTheirSubcategoriesAndForms() throws Exception {
        syncSeededDomain();
        // The feature is looked up by name in the active domain, so syncSeededDomain must run
        // first.
        FragmentContainerActivity.openFragment(app,
                SelectCategoryFragment.newInstance(DomainManager.getActiveDomain().getFeatureByName("handyman_service_forms")));
        SelectCategoryFragment screen = shown(started(null, FragmentContainerActivity.class), SelectCategoryFragment.class);
        RecyclerView rows = screen.requireView().findViewById(R.id.categories_recycler);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2));
        // An exact list comparison requires that these two names are the only texts in the rows,
        // in adapter order.
        assertEquals(Arrays.asList("Plumbing", "Electrical"), texts(rows));

        // The click goes to the row's card_view, not to the row itself.
        rows.getChildAt(0).findViewById(R.id.card_view).performClick();
        FragmentContainerActivity plumbing = started(null, FragmentContainerActivity.class);
        View page = shown(plumbing, FormsSubcategoriesFragment.class).requireView();
        // No wait is used here, so the subcategories and forms must already be shown when the page
        // appears.
        assertEquals(Arrays.asList("Bathroom"), texts(page.findViewById(R.id.subcategories_recycler)));
        RecyclerView forms = page.findViewById(R.id.forms_recycler);
        assertEquals(Arrays.asList("Leaking tap"), texts(forms));

        forms.getChildAt(0).performClick();
        FragmentContainerActivity form = started(null, FragmentContainerActivity.class);
        View fields = shown(form, SubmitFormFragment.class).requireView();
        // Waits for the form's field labels to appear, then checks that the form's title is shown
        // too.
        assertTrue(waitFor(() -> texts(fields).contains("Location *")));
        assertTrue(texts(fields).contains("Leaking tap"));
    }

    @Test
    public void aFeatureWithoutCategoriesOrAFailingServerShowsNoData() throws Exception {
        syncSeededDomain();
        // Runs the same check twice: with failWith 0, admin_all_requests has no categories, and
        // with 500 the request fails; both must show no_data_text.
        for (int fail : new int[]{0, 500}) {
            server.failWith = fail;
            FragmentContainerActivity.openFragment(app,
                    SelectCategoryFragment.newInstance(DomainManager.getActiveDomain().getFeatureByName("admin_all_requests")));
            View screen = shown(started(null, FragmentContainerActivity.class), SelectCategoryFragment.class).requireView();
            assertTrue(waitFor(() -> screen.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE));
        }
    }
}
