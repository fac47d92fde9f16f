package app.skin;

import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.ArrayList;

/**
 * Accepts a Face when each non-empty list contains the matching field: first holds languages,
 * second types and third categories.
 */
public class FaceFilter {
    public ArrayList<String> allowedFirst;
    public ArrayList<String> allowedSecond;
    public ArrayList<String> allowedThird;

    public boolean matchAll;

    private FaceFilter(boolean all, ArrayList<String> first, ArrayList<String> second, ArrayList<String> third) {
        matchAll = all;
        allowedFirst = first;
        allowedSecond = second;
        allowedThird = third;
    }

    public boolean matches(Face face) {
        if (matchAll)
            return true;

        // An empty list places no restriction on its field.
        boolean pass = allowedFirst.isEmpty() || allowedFirst.contains(face.getLanguage());

        return pass
                && (allowedSecond.isEmpty() || allowedSecond.contains(face.getType()))
                && (allowedThird.isEmpty() || allowedThird.contains(face.getCategory()));
    }

    public static class FaceFilterBuilder {

        public boolean matchAll = false;
        public ArrayList<String> allowedFirst = new ArrayList<>();
        public ArrayList<String> allowedSecond = new ArrayList<>();
        public ArrayList<String> allowedThird = new ArrayList<>();

        public FaceFilterBuilder() {
        }

        /**
         * Copies the lists, so edits to this builder leave previous untouched; a null previous
         * starts empty.
         */
        public FaceFilterBuilder(FaceFilterBuilder previous) {
            if (previous != null) {
                matchAll = previous.matchAll;
                allowedFirst = new ArrayList<>(previous.allowedFirst);
                allowedSecond = new ArrayList<>(previous.allowedSecond);
                allowedThird = new ArrayList<>(previous.allowedThird);
            }
        }

        public FaceFilter build() {
            // matchAll is recomputed from the lists, so a value copied from a previous builder is
            // replaced.
            matchAll = allowedFirst.isEmpty()
                    && allowedSecond.isEmpty()
                    && allowedThird.isEmpty();
            // The builder's lists are passed without copying, so editing the builder after build()
            // changes the built filter.
            return new FaceFilter(matchAll, allowedFirst, allowedSecond, allowedThird);
        }
    }
}
