/*
 * A plain holder for one dictionary entry's id, word, pinyin, explanation and derivation. It has
 * no setters, so its fields are filled by reflection or by the parcel constructor.
 */
package com.valtaza.idiom.lib.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One idiom of the dictionary; handed between screens both as Serializable (intent and fragment
 * extras) and as Parcelable (lists of the tab pages). Two idioms are the same when their ids are.
 */
public class Idiom implements Serializable, Parcelable {
    private int id;
    private String word;
    private String pinyin;
    private String explanation;
    private String derivation;

    public Idiom() {
    }

    /**
     * Reads the id and then the four strings in exactly the order writeToParcel writes them.
     * Reordering one side without the other would put each text into the wrong field.
     */
    protected Idiom(Parcel in) {
        id = in.readInt();
        word = in.readString();
        pinyin = in.readString();
        explanation = in.readString();
        derivation = in.readString();
    }

    public static final Creator<Idiom> CREATOR = new Creator<Idiom>() {
        @Override
        public Idiom createFromParcel(Parcel in) {
            return new Idiom(in);
        }

        @Override
        public Idiom[] newArray(int size) {
            return new Idiom[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getDerivation() {
        return derivation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Idiom && ((Idiom) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps the hash consistent with equals, so idioms with equal ids land in
        // the same bucket and collapse into one entry in a set.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(word);
        dest.writeString(pinyin);
        dest.writeString(explanation);
        dest.writeString(derivation);
    }
}
