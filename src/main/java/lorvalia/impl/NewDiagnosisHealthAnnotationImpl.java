/*
 * Adds nothing to NewDiagnosisHealthAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.NewDiagnosisHealthAnnotation;

public class NewDiagnosisHealthAnnotationImpl extends NewDiagnosisHealthAnnotation {
}
