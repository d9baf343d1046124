/*
 * Adds nothing to TreatmentAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.TreatmentAnnotation;

public class TreatmentAnnotationImpl extends TreatmentAnnotation {
}
