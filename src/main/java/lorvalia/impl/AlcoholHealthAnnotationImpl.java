/*
 * Adds nothing to AlcoholHealthAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.AlcoholHealthAnnotation;

public class AlcoholHealthAnnotationImpl extends AlcoholHealthAnnotation {
}
