package garbeMex.cursConsoleData.core.data.bundle;

import android.os.Bundle;

import androidx.annotation.NonNull;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper around an Android {@link Bundle} that keeps one typed value
 * together with three metadata entries:
 * <ul>
 *   <li>{@link #KEY_NAME} &ndash; a name string.</li>
 *   <li>{@link #KEY_TYPE} &ndash; an integer identifying the type of the
 *       stored value (e.g. {@link #TYPE_INT}, {@link #TYPE_STRING}).</li>
 *   <li>{@link #KEY_KIND} &ndash; a caller-defined integer.</li>
 * </ul>
 *
 * <p>The key strings are decoded at runtime via {@link StringDecoder}.</p>
 */
class TypedBundle {

    /** Bundle key for the name. */
    static final String KEY_NAME = StringDecoder.decodeWithByte(new byte[]{}, (byte) -26, new byte[]{});

    /** Bundle key holding the actual payload value. */
    static final String KEY_VALUE = StringDecoder.decodeWithRandom((byte) -26, new byte[]{}, new byte[]{});

    /** Bundle key for the type identifier of the payload. */
    static final String KEY_TYPE = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -26);

    /** Bundle key for the caller-defined kind identifier. */
    static final String KEY_KIND = StringDecoder.decodeWithRandom((byte) -26, new byte[]{}, new byte[]{});
    /** Type constant: value stored as a {@link java.lang.String}. */
    static final int TYPE_STRING = 1;

    /** Same value as {@link #TYPE_STRING}. */
    static final int TYPE_STRING_ALT = 1;

    /** Type constant: value stored as an {@code int}. */
    static final int TYPE_INT = 2;

    /** Same value as {@link #TYPE_INT}. */
    static final int TYPE_INT_ALT = 2;

    /** Type constant: value stored as a {@code long}. */
    static final int TYPE_LONG = 3;

    /** Same value as {@link #TYPE_LONG}. */
    static final int TYPE_LONG_ALT = 3;

    /** Type constant: value stored as a {@code float}. */
    static final int TYPE_FLOAT = 4;

    /** Same value as {@link #TYPE_FLOAT}. */
    static final int TYPE_FLOAT_ALT = 4;

    /** Type constant: value stored as a {@code boolean}. */
    static final int TYPE_BOOLEAN = 5;

    /** Same value as {@link #TYPE_BOOLEAN}. */
    static final int TYPE_BOOLEAN_ALT = 5;

    /** Type constant: value stored as a {@link java.util.Set} of {@link java.lang.String}. */
    static final int TYPE_STRING_SET = 6;

    /** Same value as {@link #TYPE_STRING_SET}. */
    static final int TYPE_STRING_SET_ALT = 6;
	/** The underlying Android {@link Bundle} that stores all metadata and payload. */
    @NonNull
    private Bundle bundle;

    /**
     * Private constructor; use the static factories
     * {@link #ofFloat(String)}, {@link #ofLong()}, {@link #ofString(String)},
     * or {@link #ofInt(String)} to create instances.
     */
    private TypedBundle() {
        bundle = new Bundle();
    }

    /**
     * Creates a {@code TypedBundle} with the given name and kind 4.
     *
     * @param name name stored under {@link #KEY_NAME}
     * @return a new {@code TypedBundle} with {@link #KEY_KIND} set to 4
     */
    static TypedBundle ofFloat(String name) {
        return new TypedBundle().setName(name).setKind(TYPE_FLOAT);
    }

    /**
     * Creates a {@code TypedBundle} with kind 3.
     *
     * @return a new {@code TypedBundle} with {@link #KEY_KIND} set to 3
     */
    static TypedBundle ofLong() {
        return new TypedBundle().setKind(TYPE_LONG);
    }

    /**
     * Creates a {@code TypedBundle} with the given name and kind 1.
     *
     * @param name name stored under {@link #KEY_NAME}
     * @return a new {@code TypedBundle} with {@link #KEY_KIND} set to 1
     */
    static TypedBundle ofString(String name) {
        return new TypedBundle().setName(name).setKind(TYPE_STRING);
    }

    /**
     * Creates a {@code TypedBundle} with the given name and kind 2.
     *
     * @param name name stored under {@link #KEY_NAME}
     * @return a new {@code TypedBundle} with {@link #KEY_KIND} set to 2
     */
    static TypedBundle ofInt(String name) {
        return new TypedBundle().setName(name).setKind(TYPE_INT);
    }

    /**
     * Stores a {@code float} payload.
     *
     * @param value the float value to store
     * @return this instance (fluent style)
     */
    public TypedBundle setFloat(float value) {
        bundle.putInt(KEY_TYPE, TYPE_FLOAT);
        bundle.putFloat(KEY_VALUE, value);
        return this;
    }

    /**
     * Retrieves a {@code boolean} from the bundle.
     *
     * @param defaultValue value to return if the key is absent
     * @return the stored boolean, or {@code defaultValue}
     */
    public boolean getBoolean(boolean defaultValue) {
        return bundle.getBoolean(KEY_VALUE, defaultValue);
    }

    /**
     * Overrides the type identifier stored in the bundle.
     *
     * @param type one of the {@code TYPE_*} constants in this class
     * @return this instance (fluent style)
     */
    public TypedBundle setType(int type) {
        bundle.putInt(KEY_TYPE, type);
        return this;
    }

    /**
     * Retrieves a {@link java.util.Set} of {@link java.lang.String} from the bundle.
     *
     * @return the stored set, or {@code null} if the key is absent
     */
    public Set<String> getStringSet() {
        ArrayList<String> list = bundle.getStringArrayList(KEY_VALUE);
        return list == null ? null : new HashSet<>(list);
    }

    /**
     * Retrieves a {@link java.lang.String} from the bundle.
     *
     * @param defaultValue value to return if the key is absent
     * @return the stored string, or {@code defaultValue}
     */
    public String getString(String defaultValue) {
        return bundle.getString(KEY_VALUE, defaultValue);
    }

    /**
     * Stores the name under {@link #KEY_NAME}.
     *
     * @param name the name to assign
     * @return this instance (fluent style)
     */
    public TypedBundle setName(String name) {
        bundle.putString(KEY_NAME, name);
        return this;
    }

    /**
     * Retrieves an {@code int} from the bundle.
     *
     * @param defaultValue value to return if the key is absent
     * @return the stored int, or {@code defaultValue}
     */
    public int getInt(int defaultValue) {
        return bundle.getInt(KEY_VALUE, defaultValue);
    }

    /**
     * Returns the name stored in the bundle.
     *
     * @return the name string, or {@code null} if not set
     */
    public String getName() {
        return bundle.getString(KEY_NAME, null);
    }

    /**
     * Sets the caller-defined kind identifier stored under {@link #KEY_KIND}.
     *
     * @param kind the kind identifier to assign
     * @return this instance (fluent style)
     */
    public TypedBundle setKind(int kind) {
        bundle.putInt(KEY_KIND, kind);
        return this;
    }

    /**
     * Returns the underlying Android {@link Bundle}.
     *
     * @return the internal {@link Bundle}
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Stores a {@code long} payload.
     *
     * @param value the long value to store
     * @return this instance (fluent style)
     */
    public TypedBundle setLong(long value) {
        bundle.putInt(KEY_TYPE, TYPE_LONG);
        bundle.putLong(KEY_VALUE, value);
        return this;
    }

    /**
     * Stores a {@link java.lang.String} payload.
     *
     * @param value the string value to store
     * @return this instance (fluent style)
     */
    public TypedBundle setString(String value) {
        bundle.putInt(KEY_TYPE, TYPE_STRING);
        bundle.putString(KEY_VALUE, value);
        return this;
    }

    /**
     * Retrieves a {@code float} from the bundle.
     *
     * @param defaultValue value to return if the key is absent
     * @return the stored float, or {@code defaultValue}
     */
    public float getFloat(float defaultValue) {
        return bundle.getFloat(KEY_VALUE, defaultValue);
    }

    /**
     * Stores a {@code boolean} payload.
     *
     * @param value the boolean value to store
     * @return this instance (fluent style)
     */
    public TypedBundle setBoolean(boolean value) {
        bundle.putInt(KEY_TYPE, TYPE_BOOLEAN);
        bundle.putBoolean(KEY_VALUE, value);
        return this;
    }

    /**
     * Returns the integer type identifier stored under {@link #KEY_TYPE}.
     *
     * @return the type identifier (one of the {@code TYPE_*} constants),
     *         or {@code 0} if not set
     */
    public int getType() {
        return bundle.getInt(KEY_TYPE, 0);
    }

    /**
     * Returns the caller-defined kind identifier stored under {@link #KEY_KIND}.
     *
     * @return the kind identifier, or {@code 0} if not set
     */
    public int getKind() {
        return bundle.getInt(KEY_KIND, 0);
    }

    /**
     * Stores an {@code int} payload.
     *
     * @param value the int value to store
     * @return this instance (fluent style)
     */
    public TypedBundle setInt(int value) {
        bundle.putInt(KEY_TYPE, TYPE_INT);
        bundle.putInt(KEY_VALUE, value);
        return this;
    }

    /**
     * Stores a {@link java.util.Set} of {@link java.lang.String} payload.
     *
     * <p>The set is stored as an {@link java.util.ArrayList} of
     * {@link java.lang.String}; {@link #getStringSet()} reverses this
     * conversion on retrieval.</p>
     *
     * @param value the set to store; may be {@code null}
     * @return this instance (fluent style)
     */
    public TypedBundle setStringSet(Set<String> value) {
        bundle.putInt(KEY_TYPE, TYPE_STRING_SET);
        ArrayList<String> list = value == null ? null : new ArrayList<>(value);
        bundle.putStringArrayList(KEY_VALUE, list);
        return this;
    }

    /**
     * Retrieves a {@code long} from the bundle.
     *
     * @param defaultValue value to return if the key is absent
     * @return the stored long, or {@code defaultValue}
     */
    public long getLong(long defaultValue) {
        return bundle.getLong(KEY_VALUE, defaultValue);
    }

    /**
     * Wraps an existing {@link Bundle} in a {@code TypedBundle} without
     * modifying its contents.
     *
     * @param bundle the bundle to wrap; must not be {@code null}
     */
    public TypedBundle(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }
}
