/*
 * Inherits TreatmentRegimen unchanged, including its lazy getters and id-based equality.
 */
package lorvalia.impl;

import lorvalia.TreatmentRegimen;

public class TreatmentRegimenImpl extends TreatmentRegimen {
}
