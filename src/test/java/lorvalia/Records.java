package lorvalia;

import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Test helper: builds records with ids unique across the tests, which share the one application
 * service, and saves them into it.
 */
final class Records {
	private static long nextId = 1000;

	/** A set whose class name holds "PersistentSet" past its first character, as Hibernate's. */
	static class PersistentSet extends HashSet {
	}

	static <T> T make(Class<T> type) throws Exception {
		return withId(type, nextId++);
	}

	static <T> T withId(Class<T> type, Long id) throws Exception {
		T record = type.getDeclaredConstructor().newInstance();
		type.getMethod("setId", Long.class).invoke(record, id);
		return record;
	}

	/** A new object of the record's class that holds only the record's id, as a client starts. */
	@SuppressWarnings("unchecked")
	static <T> T ref(T record) throws Exception {
		Class<T> type = (Class<T>) record.getClass();
		return withId(type, (Long) type.getMethod("getId").invoke(record));
	}

	static void save(Object... records) {
		for (Object record : records) {
			ApplicationServiceProvider.getApplicationService().save(record);
		}
	}

	static HashSet set(Object... elements) {
		return new HashSet(Arrays.asList(elements));
	}

	static Object serializedCopy(Object object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}
}
