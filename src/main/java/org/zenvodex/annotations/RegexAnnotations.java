/*
 * Groups fifteen element-less nested annotation types under one class, each usable only as a plain
 * marker.
 */
package org.zenvodex.annotations;

/**
 * Groups marker annotations.
 */
public class RegexAnnotations {
    
    /**
     * None of these types declares a retention, so the default class-file retention applies and
     * reflection cannot see them at runtime.
     */
    public @interface Internal {}
    
    public @interface Hidden {}
    
    public @interface Scope {}
    
    public @interface Default {}
    
    public @interface Layout {}
    
    public @interface Literal {}
    
    public @interface Operator {}
    
    public @interface Token {}
    
    public @interface Marker {}
    
    public @interface Identifier {}
    
    public @interface Summary {}
    
    public @interface Module {}
    
    public @interface Template {}
    
    public @interface Symbol {}
    
    public @interface Separator {}
    
}
