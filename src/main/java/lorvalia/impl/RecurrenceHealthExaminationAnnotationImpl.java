/*
 * Adds nothing to RecurrenceHealthExaminationAnnotation; all fields and methods are inherited.
 */
package lorvalia.impl;

import lorvalia.RecurrenceHealthExaminationAnnotation;

public class RecurrenceHealthExaminationAnnotationImpl extends RecurrenceHealthExaminationAnnotation {
}
