/*
 * Adds nothing to HealthExaminationAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.HealthExaminationAnnotation;

public class HealthExaminationAnnotationImpl extends HealthExaminationAnnotation {
}
