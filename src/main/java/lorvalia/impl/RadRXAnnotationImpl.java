/*
 * Adds nothing to RadRXAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.RadRXAnnotation;

public class RadRXAnnotationImpl extends RadRXAnnotation {
}
