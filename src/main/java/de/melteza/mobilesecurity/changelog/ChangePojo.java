/*
 * Holds one changelog entry: a category string, titles and descriptions in three languages, and an
 * optional action. Gson fills it from JSON by the serialized names. It also travels between
 * Android components as a Parcelable that packs all eight values into one string array, with the
 * action written as its constant name. The parcel constructor and writeToParcel must agree on the
 * array order and length, and CREATOR rebuilds instances through the parcel constructor.
 */
package de.melteza.mobilesecurity.changelog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePojo implements Parcelable {

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("titleEn")
    private String titleEn;

    @Expose
    @SerializedName("titleDe")
    private String titleDe;

    @Expose
    @SerializedName("titleJa")
    private String titleJa;

    @Expose
    @SerializedName("descriptionEn")
    private String descriptionEn;

    @Expose
    @SerializedName("descriptionDe")
    private String descriptionDe;

    @Expose
    @SerializedName("descriptionJa")
    private String descriptionJa;

    @Expose
    @SerializedName("action")
    private Action action;

    /**
     * Every text starts out empty, but action stays null. A null action is parcelled as a null
     * name and read back as null.
     */
    public ChangePojo() {
        category = "";
        titleEn = "";
        titleDe = "";
        titleJa = "";
        descriptionEn = "";
        descriptionDe = "";
        descriptionJa = "";
        action = null;
    }

    /**
     * Reads back the array written by writeToParcel: index 0 is the category, 1 to 3 the English,
     * German and Japanese titles, 4 to 6 the descriptions in the same language order, and 7 the
     * action name.
     */
    public ChangePojo(Parcel in) {
        // must match the number of strings written in writeToParcel
        String[] strings = new String[8];
        in.readStringArray(strings);
        category = strings[0];
        titleEn = strings[1];
        titleDe = strings[2];
        titleJa = strings[3];
        descriptionEn = strings[4];
        descriptionDe = strings[5];
        descriptionJa = strings[6];
        // valueOf throws IllegalArgumentException for a name that is not an Action constant; a null
        // name is read back as a null action.
        action = strings[7] == null ? null : Action.valueOf(strings[7]);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTitleDe() {
        return titleDe;
    }

    public void setTitleDe(String titleDe) {
        this.titleDe = titleDe;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionDe() {
        return descriptionDe;
    }

    public void setDescriptionDe(String descriptionDe) {
        this.descriptionDe = descriptionDe;
    }

    public String getTitleJa() {
        return titleJa;
    }

    public void setTitleJa(String titleJa) {
        this.titleJa = titleJa;
    }

    public String getDescriptionJa() {
        return descriptionJa;
    }

    public void setDescriptionJa(String descriptionJa) {
        this.descriptionJa = descriptionJa;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The element order here fixes the indices the parcel constructor reads; for example an
        // entry with action APP_SETTINGS puts "APP_SETTINGS" at index 7. Adding a field needs the
        // same change to the array size and indices there.
        dest.writeStringArray(new String[]{
                category,
                titleEn,
                titleDe,
                titleJa,
                descriptionEn,
                descriptionDe,
                descriptionJa,
                action == null ? null : action.name()
        });
    }

    /**
     * newArray only allocates an empty typed array; each element is built by the parcel
     * constructor.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {
        @Override
        public ChangePojo createFromParcel(Parcel source) {
            return new ChangePojo(source);
        }

        @Override
        public ChangePojo[] newArray(int size) {
            return new ChangePojo[size];
        }
    };

    /**
     * Has a single constant, so APP_SETTINGS is the only action name the parcel constructor
     * accepts besides null.
     */
    public enum Action {
        APP_SETTINGS,

    }
}
