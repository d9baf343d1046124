/*
 * Adds nothing to LocalRecurrenceHealthExaminationAnnotation; all fields and methods are
 * inherited.
 */
package lorvalia.impl;

import lorvalia.LocalRecurrenceHealthExaminationAnnotation;

public class LocalRecurrenceHealthExaminationAnnotationImpl extends LocalRecurrenceHealthExaminationAnnotation {
}
