/*
 * Handles the category response. On success it merges each category's id, index and name into
 * shared lists on ApplicationClass and files its image previews in imagesByCategory. It then
 * rebuilds the tab and category lists from those shared lists and builds the pager. The merged
 * lists persist across responses, while tabs, allCategories and currentImages are replaced each
 * time, so the pager is built from the whole accumulated set. Errors inside the handler print a
 * stack trace, and network failures do nothing.
 */
package app.photoselect;

import android.view.View;

import java.util.ArrayList;

import category.CategoryData;
import category.CategoryImage;
import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dpcreater.ProfileScrollableTabsActivity;
import ixsano.photoeditor.photomontage.model.ModelCreate;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreatorCallback implements Callback<ModelCreate> {

    public final ProfileScrollableTabsActivity activity;

    public CreatorCallback(ProfileScrollableTabsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onResponse(Call<ModelCreate> apicall,
                                 Response<ModelCreate> apiresponse) {
        try {
            // Proceeds only when apiresponse.code() is 200, the body is non-null and isStatus() is
            // true. Otherwise nothing changes and the progress view stays as it was.
            if (apiresponse.code() == 200
                    && apiresponse.body() != null
                    && apiresponse.body().isStatus() ) {
                // Each id and index is appended only when absent, so repeated responses do not grow
                // the lists with duplicates; a name goes with each new id, so names and ids line up.
                for (int i = 0; i < apiresponse.body().getData().size(); i++) {
                    // Ids are stored as strings so they match the string keys of imagesByCategory
                    // that are looked up below.
                    if (!ApplicationClass.categoryIds.contains(String.valueOf(apiresponse.body().getData().get(i).getId()))) {
                        ApplicationClass.categoryIds.add(String.valueOf(apiresponse.body().getData().get(i).getId()));
                    }
                    // The position i within this response is stored, not the id, so two responses
                    // of three categories each still leave only the indexes 0, 1 and 2.
                    if (!ApplicationClass.categoryIndexes.contains(Integer.valueOf(i))) {
                        ApplicationClass.categoryIndexes.add(Integer.valueOf(i));
                    }
                    if (ApplicationClass.categoryNames.size() < ApplicationClass.categoryIds.size()) {
                        ApplicationClass.categoryNames.add(apiresponse.body().getData().get(i).getCat_name());
                    }
                    // Index 1 is added for the first category of the first response and skipped
                    // after that, since the contains check finds it.
                    if (!ApplicationClass.tabIndexes.contains(1)) {
                        ApplicationClass.tabIndexes.add(Integer.valueOf(1));
                    }

                    // Each category gets one list, and every image re-puts that same growing list
                    // under its own cat_id. For example, three images with cat_id 7 leave one list
                    // of three under "7". A category with no images gets no map entry.
                    final ArrayList<CategoryImage> arraylist = new ArrayList<CategoryImage>();
                    for (int j = 0; j < apiresponse.body().getData().get(i).getImage().size(); j++) {
                        final CategoryImage image = new CategoryImage();
                        String category_id = String.valueOf(apiresponse.body().getData().get(i).getImage().get(j).getCat_id());
                        image.categoryName = apiresponse.body().getData().get(i).getCat_name();
                        image.selected = false;
                        image.imagePath = apiresponse.body().getData().get(i).getImage().get(j).getPreview();
                        arraylist.add(image);
                        ApplicationClass.imagesByCategory.put(String.valueOf(apiresponse.body().getData().get(i).getImage().get(j).getCat_id()), arraylist);
                    }
                }
                try {

                    // Both lists are rebuilt from empty on each successful response, so walking
                    // the shared id list again does not repeat tabs.
                    ApplicationClass.tabs = new ArrayList();
                    ApplicationClass.allCategories = new ArrayList();
                    activity.findViewById(R.id.progreees).setVisibility(View.GONE);
                    for (int k = 0; k < ApplicationClass.categoryIds.size(); k++) {
                        // Each category gets a fresh list, filled below; after the loop,
                        // currentImages refers to the last category's list.
                        ApplicationClass.currentImages = new ArrayList();
                        CategoryData category = new CategoryData(ApplicationClass.categoryNames.get(k), ApplicationClass.currentImages);
                        ApplicationClass.tabs.add(category);
                        ApplicationClass.allCategories.add(category);
                        String name = "" + ApplicationClass.categoryIds.get(k);

                        // Copies the stored images for this id into the category's list; an id
                        // with no map entry yields an empty tab.
                        for (int l = 0; l < (ApplicationClass.imagesByCategory.get(name) != null ? ApplicationClass.imagesByCategory.get(name).size() : 0); l++) {
                            String[] permissions = ProfileScrollableTabsActivity.permissions;
                            ArrayList arraylist4 = ApplicationClass.currentImages;
                            ArrayList arraylist5 = ApplicationClass.imagesByCategory.get(name) != null ?
                                    ApplicationClass.imagesByCategory.get(name) : new ArrayList<CategoryImage>();
                            arraylist4.add(arraylist5.get(l));
                        }
                    }
                    ProfileScrollableTabsActivity.setupViewPager(activity);
                } catch (Exception e) {
                    // If building fails, the progress view is still hidden but the pager is not
                    // set up.
                    activity.findViewById(R.id.progreees).setVisibility(View.GONE);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Network failures are ignored, and the progress view is left as it is.
     */
    @Override
    public final void onFailure(Call<ModelCreate> apicall, Throwable throwable) {
    }
}
