/*
 * Keeps one preference-style entry in an Android Bundle: a name, a category code, a type code and
 * a value, each under its own key. Factories make a fresh bundle and set name and category. A
 * typed setter then writes the value with its type code. A reader wraps a received bundle and uses
 * getType to choose the matching getter, which returns its default when the value is absent.
 */
package garbeMex.cursConsoleData.core.settings.prefs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps a Bundle that holds a named, typed value together with a category.
 */
class BundleBuilder {
  /**
   * Type codes run from 1 to 6. Each _COMPAT constant has the same number as its plain twin, so
   * either name tags the same type.
   */
  static final int TYPE_FLOAT =(int)4;
  static final int TYPE_FLOAT_COMPAT =(int)4;
  static final int TYPE_BOOLEAN_COMPAT =(int)5;
  static final int TYPE_LONG_COMPAT =(int)3;
  static final int TYPE_STRING_COMPAT =(int)1;
  static final int TYPE_STRING_SET =(int)6;
  static final int TYPE_STRING =(int)1;
  static final int TYPE_INT =(int)2;
  static final int TYPE_STRING_SET_COMPAT =(int)6;
  @NonNull
  private Bundle bundle;
  static final int TYPE_INT_COMPAT =(int)2;
  static final String KEY_TYPE =(String)StringDecoder.adListener((byte)-7, new byte[]{}, new byte[]{});
  static final int TYPE_BOOLEAN =(int)5;
  static final int TYPE_LONG =(int)3;
  static final String KEY_CATEGORY =(String)StringDecoder.adListener((byte)-7, new byte[]{}, new byte[]{});
  static final String KEY_VALUE =(String)StringDecoder.adListener((byte)-7, new byte[]{}, new byte[]{});
  static final String KEY_NAME =(String)StringDecoder.adListener((byte)-7, new byte[]{}, new byte[]{});
  /**
   * Only the factories call this, and they always start from an empty bundle.
   */
  private BundleBuilder () {
    bundle = new Bundle();
  }
  /**
   * Sets only the category and writes no name, so getName returns null until setName is called.
   */
  static BundleBuilder ofLong () {
    return new BundleBuilder().setCategory(TYPE_LONG);
  }
  static BundleBuilder ofInt (String name) {
    return new BundleBuilder().setName(name).setCategory(TYPE_INT);
  }
  public BundleBuilder setFloat (float value) {
    bundle.putInt(KEY_TYPE, TYPE_FLOAT);
    bundle.putFloat(KEY_VALUE,value);
    return this;
  }
  public boolean getBoolean (boolean defval) {
    return bundle.getBoolean(KEY_VALUE,defval);
  }
  static BundleBuilder ofString (String name) {
    return new BundleBuilder().setName(name).setCategory(TYPE_STRING);
  }
  public BundleBuilder setType (int type) {
    bundle.putInt(KEY_TYPE,type);
    return this;
  }
  /**
   * Bundle has no entry for sets, so setStringSet stores an ArrayList and this rebuilds a HashSet
   * from it. Element order is not kept, and a stored null or a missing entry returns null.
   */
  public Set<String> getStringSet () {
    ArrayList<String> result =(ArrayList<String>)bundle.getStringArrayList(KEY_VALUE);
    return null == result ? null : new HashSet<String>(result);
  }
  public String getString (String defval) {
    return bundle.getString(KEY_VALUE,defval);
  }
  static BundleBuilder ofFloat (String name) {
    return new BundleBuilder().setName(name).setCategory(TYPE_FLOAT);
  }
  public BundleBuilder setName (String name) {
    bundle.putString(KEY_NAME,name);
    return this;
  }
  public int getInt (int defval) {
    return bundle.getInt(KEY_VALUE,defval);
  }
  public String getName () {
    return bundle.getString(KEY_NAME, null);
  }
  public BundleBuilder setCategory (int type) {
    bundle.putInt(KEY_CATEGORY, type);
    return this;
  }
  /**
   * Returns the wrapped bundle itself, so later setter calls still change what the caller holds.
   */
  public Bundle getBundle () {
    return bundle;
  }
  public BundleBuilder setLong (long value) {
    bundle.putInt(KEY_TYPE, TYPE_LONG);
    bundle.putLong(KEY_VALUE, value);
    return this;
  }
  public BundleBuilder setString (String value) {
    bundle.putInt(KEY_TYPE, TYPE_STRING);
    bundle.putString(KEY_VALUE, value);
    return this;
  }
  public float getFloat (float defval) {
    return bundle.getFloat(KEY_VALUE,defval);
  }
  public BundleBuilder setBoolean (boolean value) {
    bundle.putInt(KEY_TYPE,TYPE_BOOLEAN);
    bundle.putBoolean(KEY_VALUE,value);
    return this;
  }
  /**
   * 0 lies outside the codes 1 to 6, so a result of 0 means no type was set. getCategory uses the
   * same default.
   */
  public int getType () {
    return bundle.getInt(KEY_TYPE,0);
  }
  public int getCategory () {
    return bundle.getInt(KEY_CATEGORY,0);
  }
  /**
   * Like every value setter, writes the type code and the value together, replacing any earlier
   * value of another type under the same key.
   */
  public BundleBuilder setInt (int value) {
    bundle.putInt(KEY_TYPE, TYPE_INT);
    bundle.putInt(KEY_VALUE, value);
    return this;
  }
  public BundleBuilder setStringSet (Set<String> value) {
    bundle.putInt(KEY_TYPE, TYPE_STRING_SET);
    bundle.putStringArrayList(KEY_VALUE, value == null ? null : new ArrayList<String>(value));
    return this;
  }
  public long getLong (long defval) {
    return bundle.getLong(KEY_VALUE,defval);
  }
  /**
   * Wraps an existing bundle.
   */
  public BundleBuilder (@NonNull Bundle bundle) {
    // The bundle is kept by reference, not copied, so setters write into the caller's bundle.
    this.bundle =bundle;
  }
}
