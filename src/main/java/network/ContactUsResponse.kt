package network

import kotlinx.serialization.Serializable

/**
 * The backend's answer to a privacy request sent to support (a data export or an account
 * deletion); the privacy screen only needs to know that it arrived.
 */
@Serializable
class ContactUsResponse
