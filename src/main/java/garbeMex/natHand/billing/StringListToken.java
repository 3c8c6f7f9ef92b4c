/*
 * Captures the generic type List of String for Gson, which needs a TypeToken subclass to keep that
 * type at runtime.
 */
package garbeMex.natHand.billing;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {}
