/*
 * Adds nothing to SmokingHealthAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.SmokingHealthAnnotation;

public class SmokingHealthAnnotationImpl extends SmokingHealthAnnotation {
}
