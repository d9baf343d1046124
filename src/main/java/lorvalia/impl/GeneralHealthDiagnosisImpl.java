/*
 * Adds nothing to GeneralHealthDiagnosis; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.GeneralHealthDiagnosis;

public class GeneralHealthDiagnosisImpl extends GeneralHealthDiagnosis {
}
