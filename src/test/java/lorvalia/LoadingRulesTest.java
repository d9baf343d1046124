/*
 * Pins down when the domain getters query the service and when equality holds: collection getters
 * reload only a null or a PersistentSet, link getters replace a held subclass instance and ask
 * again after finding nothing, and a null id equals nothing.
 */
package lorvalia;

import static lorvalia.Records.make;
import static lorvalia.Records.ref;
import static lorvalia.Records.save;
import static lorvalia.Records.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import lorvalia.Records.PersistentSet;

import org.junit.Test;

/**
 * The reload and identity rules that the uses in DomainClassesTest rest on.
 */
public class LoadingRulesTest {

	@Test
	public void collectionGettersReloadOnlyNullAndPersistentSets() throws Exception {
		TreatmentOrder order = make(TreatmentOrder.class);
		RadRXAnnotation radRX = make(RadRXAnnotation.class);
		order.setRadRXAnnotationCollection(set(radRX));
		save(order);

		// A new object's empty HashSet answers without a query, though the service holds a row.
		Collection fresh = ref(order).getRadRXAnnotationCollection();
		assertTrue(fresh.isEmpty());
		assertSame(HashSet.class, fresh.getClass());

		TreatmentOrder orderRef = ref(order);
		// The PersistentSet is replaced by the query's list holding radRX.
		orderRef.setRadRXAnnotationCollection(new PersistentSet());
		assertEquals(Arrays.asList(radRX), orderRef.getRadRXAnnotationCollection());

		List callers = new ArrayList();
		// Any other collection, here a List, is returned as the same object with no query.
		orderRef.setRadRXAnnotationCollection(callers);
		assertSame(callers, orderRef.getRadRXAnnotationCollection());
	}

	@Test
	public void linkGettersReplaceProxiesAndAskAgainAfterAnEmptyAnswer() throws Exception {
		Participant participant = make(Participant.class);
		LabAnnotation lab = make(LabAnnotation.class);
		lab.setParticipant(participant);
		save(lab);

		LabAnnotation labRef = ref(lab);
		Participant plain = new Participant();
		labRef.setParticipant(plain);
		// A held object of exactly class Participant is returned as is, with no query.
		assertSame(plain, labRef.getParticipant());

		// An anonymous subclass, as a proxy would be, is replaced by a loaded copy of exact class
		// Participant.
		Participant proxy = new Participant() {
		};
		labRef.setParticipant(proxy);
		Participant loaded = labRef.getParticipant();
		assertNotSame(proxy, loaded);
		assertSame(Participant.class, loaded.getClass());
		assertEquals(participant, loaded);

		GeneralHealthDiagnosis diagnosis = make(GeneralHealthDiagnosis.class);
		GeneralHealthDiagnosis diagnosisRef = ref(diagnosis);
		// diagnosis is not saved yet, so the query finds no row and the getter returns null.
		assertNull(diagnosisRef.getFamilyHistoryAnnotation());
		FamilyHistoryAnnotation family = make(FamilyHistoryAnnotation.class);
		diagnosis.setFamilyHistoryAnnotation(family);
		save(diagnosis);
		// The same ref asks again on the next call and now finds the link saved just above.
		assertEquals(family, diagnosisRef.getFamilyHistoryAnnotation());
	}

	@Test
	public void nullIdEqualsNothingAndHashesToZero() throws Exception {
		for (Object record : Arrays.asList(new Participant(), new TreatmentAnnotation(), new RadRXAnnotation(),
				new ChemoRXAnnotation(), new Duration(), new TreatmentOrder(), new AlcoholHealthAnnotation(),
				new LocalRecurrenceHealthExaminationAnnotation(), new RadiationTherapy())) {
			// For each class, record.equals(record) is false when the id is null, and the hash is
			// 0.
			assertFalse(record.equals(record));
			assertEquals(0, record.hashCode());
		}
	}
}
