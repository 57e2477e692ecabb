/*
 * Gson target for a response made of a status flag and a list of Data categories. Each category
 * has an id, a cat_name and an image list, and each Image entry holds id, preview and cat_id.
 * Without @SerializedName, the field names are the JSON keys, and the int fields default to 0 when
 * their keys are missing.
 */
package ixsano.photoeditor.photomontage.model;

import java.util.ArrayList;

public class ModelCreate {

    public boolean isStatus() {
        return this.status;
    }

    /**
     * An inner class, so direct construction needs an enclosing ModelCreate instance.
     */
    public class Data {

        public int getId() {
            return this.id;
        }

        public String getCat_name() {
            return this.cat_name;
        }

        public ArrayList<Image> getImage() {
            return this.image;
        }

        public int id;
        public String cat_name;
        public ArrayList<Image> image;

        public class Image {
            public String getPreview() {
                return this.preview;
            }

            public int getId() {
                return this.id;
            }

            public int getCat_id() {
                return this.cat_id;
            }

            public int id;
            public String preview;
            public int cat_id;
        }
    }

    public ArrayList<Data> getData() {
        return this.data;
    }

    public boolean status;
    public ArrayList<Data> data;
}
