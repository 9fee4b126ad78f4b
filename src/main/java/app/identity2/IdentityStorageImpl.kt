package app.identity2

import java.io.File
import java.util.Properties

/**
 * Keeps the ids in a properties file named after the instance, in the configured storage directory.
 * Without a directory the ids live in memory only.
 */
class IdentityStorageImpl(configuration: IdentityConfiguration) : IdentityStorage {

  val propertiesStore = PropertiesStore(
    configuration.storageDirectory?.let { File(it, "identity-${configuration.instanceName}.properties") }
  )

  /** The stored properties; each write saves the whole file again. */
  class PropertiesStore(private val file: File?) {

    val properties = Properties()

    init {
      if (file != null && file.exists()) {
        file.inputStream().use { properties.load(it) }
      }
    }

    operator fun set(key: String, value: String) {
      properties.setProperty(key, value)
      if (file != null) {
        file.parentFile?.mkdirs()
        file.outputStream().use { properties.store(it, null) }
      }
    }
  }
}
