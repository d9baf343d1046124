/*
 * Adds nothing to LabAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.LabAnnotation;

public class LabAnnotationImpl extends LabAnnotation {
}
