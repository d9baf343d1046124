/*
 * Adds nothing to ChemoRXAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.ChemoRXAnnotation;

public class ChemoRXAnnotationImpl extends ChemoRXAnnotation {
}
