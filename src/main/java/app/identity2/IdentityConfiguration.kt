/*
 * Settings for identity storage: instance name, keys, storage factory, optional directory and
 * logger.
 */
package app.identity2

import java.io.File
import logging.Logger2
import storage.BucketFactory

data class IdentityConfiguration(
  val instanceName: String,
  val apiKey: String?,
  val experimentApiKey: String? = null,
  val identityStorageProvider: BucketFactory,
  val storageDirectory: File? = null,
  val logger: Logger2? = null,
)
