/*
 * Adds nothing to DistantRecurrenceHealthExaminationAnnotation; all fields and methods are
 * inherited.
 */
package lorvalia.impl;

import lorvalia.DistantRecurrenceHealthExaminationAnnotation;

public class DistantRecurrenceHealthExaminationAnnotationImpl extends DistantRecurrenceHealthExaminationAnnotation {
}
