/*
 * Value holder built through its only constructor from a full path, a path, an int type and a long
 * date. The constructor takes them in that order, which differs from the order the fields are
 * declared in. full_path is final, so it has no setter and keeps the value it was given. path,
 * type and date can be changed later through their setters.
 */
package ixsano.photoeditor.photomontage.model;

public class ModelWpStatus {
    public long date;
    public final String full_path;
    public String path;
    public int type;

    public ModelWpStatus(String full_path, String path, int type, long date) {
        this.full_path = full_path;
        this.path = path;
        this.type = type;
        this.date = date;
    }


    public long getDate() {
        return this.date;
    }

    public String getFull_path() {
        return this.full_path;
    }

    public String getPath() {
        return this.path;
    }

    public int getType() {
        return this.type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
