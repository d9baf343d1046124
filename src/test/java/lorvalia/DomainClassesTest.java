/*
 * Exercises each association of the domain classes against the shared application service: each
 * test builds records with unique ids through Records, links both ends, saves the objects whose
 * fields the getters will query, then reads the links back through objects made by ref that hold
 * only an id. Collections on a fresh ref are set to null first so their getters query. Loaded rows
 * are compared by id, since the service returns copies. The last test checks equality, hashing and
 * serialization for each domain class and its impl counterpart.
 */
package lorvalia;

import static lorvalia.Records.make;
import static lorvalia.Records.ref;
import static lorvalia.Records.save;
import static lorvalia.Records.serializedCopy;
import static lorvalia.Records.set;
import static lorvalia.Records.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorvalia.Records.PersistentSet;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/**
 * One test for each use of the domain classes: records are saved into the application service,
 * then read back through the getters of objects that hold only an id.
 */
public class DomainClassesTest {

	@Test
	public void participantLoadsAllElevenAnnotationCollections() throws Exception {
		// The participant holds all eleven collections, but only the lab links back, so one query
		// through the lab reaches it.
		Participant participant = make(Participant.class);
		RadRXAnnotation radRX = make(RadRXAnnotation.class);
		ChemoRXAnnotation chemoRX = make(ChemoRXAnnotation.class);
		LabAnnotation lab = make(LabAnnotation.class);
		FamilyHistoryAnnotation family = make(FamilyHistoryAnnotation.class);
		TreatmentRegimen regimen = make(TreatmentRegimen.class);
		AlcoholHealthAnnotation alcohol = make(AlcoholHealthAnnotation.class);
		SmokingHealthAnnotation smoking = make(SmokingHealthAnnotation.class);
		NewDiagnosisHealthAnnotation newDiagnosis = make(NewDiagnosisHealthAnnotation.class);
		NoEvidentDiseaseHealthAnnotation noEvidentDisease = make(NoEvidentDiseaseHealthAnnotation.class);
		LocalRecurrenceHealthExaminationAnnotation local = make(LocalRecurrenceHealthExaminationAnnotation.class);
		DistantRecurrenceHealthExaminationAnnotation distant = make(DistantRecurrenceHealthExaminationAnnotation.class);
		participant.setRadRXAnnotationCollection(set(radRX));
		participant.setChemoRXAnnotationCollection(set(chemoRX));
		participant.setLabAnnotationCollection(set(lab));
		participant.setFamilyHistoryAnnotationCollection(set(family));
		participant.setTreatmentRegimenCollection(set(regimen));
		participant.setAlcoholHealthAnnotationCollection(set(alcohol));
		participant.setSmokingHealthAnnotationCollection(set(smoking));
		participant.setNewDiagnosisHealthAnnotationCollection(set(newDiagnosis));
		participant.setNoEvidentDiseaseHealthAnnotationCollection(set(noEvidentDisease));
		participant.setLocalRecurrenceHealthExaminationAnnotationCollection(set(local));
		participant.setDistantRecurrenceHealthExaminationAnnotationCollection(set(distant));
		lab.setParticipant(participant);
		// Only these two are saved: the first query reads the lab's field, and each later one
		// reads the saved participant's own collection fields.
		save(participant, lab);

		// The participant reached through a link holds only its id: each collection loads.
		Participant loaded = ref(lab).getParticipant();
		// The loaded participant is a copy, so it matches by id; the service cleared its
		// collections, so each getter below queries.
		assertEquals(participant, loaded);
		// Arrays.asList equals only another List, so each assertion also requires the getter to
		// return the query's list rather than a set.
		assertEquals(Arrays.asList(radRX), loaded.getRadRXAnnotationCollection());
		assertEquals(Arrays.asList(chemoRX), loaded.getChemoRXAnnotationCollection());
		assertEquals(Arrays.asList(lab), loaded.getLabAnnotationCollection());
		assertEquals(Arrays.asList(family), loaded.getFamilyHistoryAnnotationCollection());
		assertEquals(Arrays.asList(regimen), loaded.getTreatmentRegimenCollection());
		assertEquals(Arrays.asList(alcohol), loaded.getAlcoholHealthAnnotationCollection());
		assertEquals(Arrays.asList(smoking), loaded.getSmokingHealthAnnotationCollection());
		assertEquals(Arrays.asList(newDiagnosis), loaded.getNewDiagnosisHealthAnnotationCollection());
		assertEquals(Arrays.asList(noEvidentDisease), loaded.getNoEvidentDiseaseHealthAnnotationCollection());
		assertEquals(Arrays.asList(local), loaded.getLocalRecurrenceHealthExaminationAnnotationCollection());
		assertEquals(Arrays.asList(distant), loaded.getDistantRecurrenceHealthExaminationAnnotationCollection());
	}

	@Test
	public void eachAnnotationAndTheRegimenFindTheirParticipant() throws Exception {
		Participant participant = make(Participant.class);
		ChemoRXAnnotation chemoRX = make(ChemoRXAnnotation.class);
		RadRXAnnotation radRX = make(RadRXAnnotation.class);
		LabAnnotation lab = make(LabAnnotation.class);
		FamilyHistoryAnnotation family = make(FamilyHistoryAnnotation.class);
		DistantRecurrenceHealthExaminationAnnotation distant = make(DistantRecurrenceHealthExaminationAnnotation.class);
		TreatmentRegimen regimen = make(TreatmentRegimen.class);
		chemoRX.setParticipant(participant);
		radRX.setParticipant(participant);
		lab.setParticipant(participant);
		family.setParticipant(participant);
		distant.setParticipant(participant);
		regimen.setParticipant(participant);
		// The participant is never saved: each getter reads the link field of its own saved
		// annotation and gets a copy of the participant, equal by id.
		save(chemoRX, radRX, lab, family, distant, regimen);

		assertEquals(participant, ref(chemoRX).getParticipant());
		assertEquals(participant, ref(radRX).getParticipant());
		assertEquals(participant, ref(lab).getParticipant());
		assertEquals(participant, ref(family).getParticipant());
		assertEquals(participant, ref(distant).getParticipant());
		assertEquals(participant, ref(regimen).getParticipant());
	}

	@Test
	public void treatmentPlanLinksRegimenOrdersAndAnnotations() throws Exception {
		TreatmentRegimen regimen = make(TreatmentRegimen.class);
		TreatmentOrder order = make(TreatmentOrder.class);
		ChemoRXAnnotation chemoRX = make(ChemoRXAnnotation.class);
		RadRXAnnotation radRX = make(RadRXAnnotation.class);
		regimen.setTreatmentOrderCollection(set(order));
		order.setTreatmentRegimen(regimen);
		order.setChemoRXAnnotationCollection(set(chemoRX));
		order.setRadRXAnnotationCollection(set(radRX));
		chemoRX.setTreatmentOrder(order);
		radRX.setTreatmentOrder(order);
		save(regimen, order, chemoRX, radRX);

		TreatmentRegimen regimenRef = ref(regimen);
		// A new object's empty HashSet would be returned without a query, so each collection is
		// cleared before its getter is called.
		regimenRef.setTreatmentOrderCollection(null);
		assertEquals(Arrays.asList(order), regimenRef.getTreatmentOrderCollection());
		TreatmentOrder orderRef = ref(order);
		orderRef.setChemoRXAnnotationCollection(null);
		orderRef.setRadRXAnnotationCollection(null);
		// The link held by a new object is null, so this getter queries without being cleared
		// first.
		assertEquals(regimen, orderRef.getTreatmentRegimen());
		assertEquals(Arrays.asList(chemoRX), orderRef.getChemoRXAnnotationCollection());
		assertEquals(Arrays.asList(radRX), orderRef.getRadRXAnnotationCollection());
		assertEquals(order, ref(chemoRX).getTreatmentOrder());
		assertEquals(order, ref(radRX).getTreatmentOrder());
	}

	@Test
	public void durationsLinkTreatmentsAndExposures() throws Exception {
		RadRXAnnotation radRX = make(RadRXAnnotation.class);
		EnvironmentalExposuresHealthAnnotation exposure = make(EnvironmentalExposuresHealthAnnotation.class);
		Duration radiationDays = make(Duration.class);
		Duration exposureYears = make(Duration.class);
		radRX.setDuration(set(radiationDays));
		radiationDays.setTreatmentAnnotation(radRX);
		exposure.setDuration(set(exposureYears));
		exposureYears.setEnvironmentalExposuresHealthAnnotation(exposure);
		save(radRX, exposure, radiationDays, exposureYears);

		// The subclass asks with its own id; TreatmentAnnotation's id field stays unset.
		RadRXAnnotation radRXRef = ref(radRX);
		radRXRef.setDuration(null);
		assertNull(((TreatmentAnnotation) radRXRef).id);
		assertEquals(Arrays.asList(radiationDays), radRXRef.getDuration());
		EnvironmentalExposuresHealthAnnotation exposureRef = ref(exposure);
		exposureRef.setDuration(null);
		assertEquals(Arrays.asList(exposureYears), exposureRef.getDuration());
		Duration durationRef = ref(radiationDays);
		assertEquals(radRX, durationRef.getTreatmentAnnotation());
		// radiationDays has no exposure, so the query finds a null field and no row, and the
		// getter gives null.
		assertNull(durationRef.getEnvironmentalExposuresHealthAnnotation());
		assertEquals(exposure, ref(exposureYears).getEnvironmentalExposuresHealthAnnotation());
	}

	@Test
	public void familyHistoryLoadsDiagnosesAndTheyLoadIt() throws Exception {
		FamilyHistoryAnnotation family = make(FamilyHistoryAnnotation.class);
		GeneralHealthDiagnosis diagnosis = make(GeneralHealthDiagnosis.class);
		family.setGeneralHealthDiagnosis(set(diagnosis));
		diagnosis.setFamilyHistoryAnnotation(family);
		save(family, diagnosis);

		FamilyHistoryAnnotation familyRef = ref(family);
		// Cleared for the same reason as in the treatment plan test.
		familyRef.setGeneralHealthDiagnosis(null);
		assertEquals(Arrays.asList(diagnosis), familyRef.getGeneralHealthDiagnosis());
		assertEquals(family, ref(diagnosis).getFamilyHistoryAnnotation());
	}

	@Test
	public void failedQueryIsLoggedAndKeepsTheHeldValue() throws Exception {
		final List<LoggingEvent> events = new ArrayList<LoggingEvent>();
		// Collects every event logged to the root logger, where the getters' errors arrive during
		// this test.
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				events.add(event);
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getRootLogger().addAppender(appender);
		try {
			Participant participant = make(Participant.class);
			// A ChemoRXAnnotation in the lab collection makes the service's row-class check throw,
			// so the getter's query fails.
			participant.setLabAnnotationCollection(set(make(ChemoRXAnnotation.class)));
			save(participant);

			Participant participantRef = ref(participant);
			participantRef.setLabAnnotationCollection(null);
			// The failed query leaves the held null in place and logs one ERROR event with this
			// fixed message.
			assertNull(participantRef.getLabAnnotationCollection());
			assertEquals(1, events.size());
			assertEquals(Level.ERROR, events.get(0).getLevel());
			assertEquals("Participant:getLabAnnotationCollection throws exception ... ...",
					events.get(0).getMessage());

			PersistentSet persistentSet = new PersistentSet();
			// A PersistentSet makes the getter query again; the query fails the same way, so a
			// second event is logged and the same set comes back.
			participantRef.setLabAnnotationCollection(persistentSet);
			assertSame(persistentSet, participantRef.getLabAnnotationCollection());
			assertEquals(2, events.size());
			// Once the service's row is right, the next call asks again and replaces the set.
			LabAnnotation lab = make(LabAnnotation.class);
			// The service keeps the saved object itself, so changing it after the save changes
			// what later queries read.
			participant.setLabAnnotationCollection(set(lab));
			assertEquals(Arrays.asList(lab), participantRef.getLabAnnotationCollection());
			// No new event: the query succeeded.
			assertEquals(2, events.size());
		} finally {
			// The root logger is shared with every other test, so the appender is removed even if
			// an assertion fails.
			Logger.getRootLogger().removeAppender(appender);
		}
	}

	/**
	 * Twenty-one names, each checked as lorvalia.Name and lorvalia.impl.NameImpl, so 42 classes in
	 * all.
	 */
	private static final String[] CLASSES = { "AlcoholHealthAnnotation", "ChemoRXAnnotation",
			"Chemotherapy", "DistantRecurrenceHealthExaminationAnnotation", "Duration",
			"EnvironmentalExposuresHealthAnnotation", "FamilyHistoryAnnotation",
			"GeneralHealthDiagnosis", "HealthExaminationAnnotation", "LabAnnotation",
			"LocalRecurrenceHealthExaminationAnnotation", "NewDiagnosisHealthAnnotation",
			"NoEvidentDiseaseHealthAnnotation", "Participant", "RadRXAnnotation", "RadiationTherapy",
			"RecurrenceHealthExaminationAnnotation", "SmokingHealthAnnotation", "TreatmentAnnotation",
			"TreatmentOrder", "TreatmentRegimen" };

	@Test
	public void everyClassIsEqualByIdAndSurvivesSerialization() throws Exception {
		for (String name : CLASSES) {
			for (String className : new String[] { "lorvalia." + name, "lorvalia.impl." + name + "Impl" }) {
				Class<?> type = Class.forName(className);
				// withId needs a public no-argument constructor and a public setId(Long) on each
				// class, found through reflection.
				Object record = withId(type, 42L);
				Object same = withId(type, 42L);
				// Equal ids 42 and 42 must give equal objects and equal hashes, while 43 must not
				// match; className names the failing class in each message.
				assertEquals(className, record, same);
				assertEquals(className, record.hashCode(), same.hashCode());
				assertFalse(className, record.equals(withId(type, 43L)));
				// The copy must keep its exact class and its id to stay equal.
				Object copy = serializedCopy(record);
				assertSame(className, type, copy.getClass());
				assertEquals(className, record, copy);
			}
		}
	}
}
