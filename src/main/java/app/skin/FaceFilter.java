/*
 * Decides whether a Face passes language, type and category lists collected in FaceFilterBuilder.
 * build() turns the builder's lists into a FaceFilter, and matches() then tests each Face against
 * them. A builder can be copied from a previous one so a new filter starts from the last
 * selection.
 */
package app.skin;

import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.ArrayList;

/**
 * Accepts a Face when each non-empty list contains the matching field: its language, type and
 * category.
 */
public class FaceFilter {
    public ArrayList<String> allowedLanguages;
    public ArrayList<String> allowedTypes;
    public ArrayList<String> allowedCategories;

    /**
     * Set by build() when all three lists are empty; matches() then accepts every Face without
     * reading any field.
     */
    public boolean matchAll;

    private FaceFilter(boolean all, ArrayList<String> languages, ArrayList<String> types, ArrayList<String> categories) {
        matchAll = all;
        allowedLanguages = languages;
        allowedTypes = types;
        allowedCategories = categories;
    }

    /**
     * An empty list puts no limit on its field. Example: languages ["en"], types [], categories
     * ["sport"] accepts a Face with language "en" and category "sport" whatever its type, and
     * rejects one with language "de".
     */
    public boolean matches(Face face) {
        if (matchAll)
            return true;

        boolean pass = allowedLanguages.isEmpty() || allowedLanguages.contains(face.getLanguage());

        return pass
                && (allowedTypes.isEmpty() || allowedTypes.contains(face.getType()))
                && (allowedCategories.isEmpty() || allowedCategories.contains(face.getCategory()));
    }

    public static class FaceFilterBuilder {

        public boolean matchAll = false;
        public ArrayList<String> allowedLanguages = new ArrayList<>();
        public ArrayList<String> allowedTypes = new ArrayList<>();
        public ArrayList<String> allowedCategories = new ArrayList<>();

        public FaceFilterBuilder() {
        }

        /**
         * Copies each list so edits here leave the previous builder unchanged; a null previous
         * gives an empty builder.
         */
        public FaceFilterBuilder(FaceFilterBuilder previous) {
            if (previous != null) {
                matchAll = previous.matchAll;
                allowedLanguages = new ArrayList<>(previous.allowedLanguages);
                allowedTypes = new ArrayList<>(previous.allowedTypes);
                allowedCategories = new ArrayList<>(previous.allowedCategories);
            }
        }

        /**
         * matchAll is recomputed from the lists, so any value set on the field beforehand is
         * overwritten. The filter keeps this builder's own lists, so later changes to them also
         * change the built filter.
         */
        public FaceFilter build() {
            matchAll = allowedLanguages.isEmpty()
                    && allowedTypes.isEmpty()
                    && allowedCategories.isEmpty();
            return new FaceFilter(matchAll, allowedLanguages, allowedTypes, allowedCategories);
        }
    }
}
