/*
 * Holds seven private-to-package string constants, each tagged with a Format annotation naming a
 * regular-expression format.
 */
package org.zenvodex.annotations;

class RegexConstants {
    
    @Format("RegExp")
    private static final String REGEX_PATTERN_1 =  "";
    
    @Format("RegExp")
    private static final String REGEX_PATTERN_2 =  "";
    
    /**
     * Unlike the other six, this constant is not private, so other classes in this package can
     * read it.
     */
    @Format("RegExp")
    static final String REGEX_PATTERN_3 =  "";
    
    @Format("RegExp")
    private static final String REGEX_PATTERN_4 =  "";
    
    @Format("RegExp")
    private static final String REGEX_PATTERN_5 =  "";
    
    @Format("RegExp")
    private static final String REGEX_PATTERN_6 =  "";
    
    @Format("RegExp")
    private static final String REGEX_PATTERN_7 =  "";
    
}
