/*
 * Stand-in for the content CDN's TLS: the app downloads pictures and clips only over TLS (its content
 * client allows MODERN_TLS alone), so the backend stand-in serves its media on a second, HTTPS port
 * too. The certificate is self-signed for 127.0.0.1, made once per JVM, and this JVM's trust store
 * (javax.net.ssl.trustStore) is set to hold it, as a device trusts its CDN's certificate. Not
 * compiled into the app.
 */
package backend;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.conscrypt.Conscrypt;

final class MediaTls {

	private static SSLContext context;

	private MediaTls() {
	}

	/** The server side of the media port; the first call also makes this JVM trust its certificate. */
	static synchronized SSLContext serverContext() throws Exception {
		if (context == null) {
			char[] password = "backend".toCharArray();
			KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
			generator.initialize(256);
			KeyPair pair = generator.generateKeyPair();
			X509Certificate certificate = selfSigned(pair);

			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(null, null);
			keys.setKeyEntry("media", pair.getPrivate(), password, new Certificate[]{certificate});
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
			keyManagers.init(keys, password);
			// Conscrypt's TLS: under Robolectric it is the JVM's first provider, and the JDK's own TLS
			// can't start beside it
			SSLContext ssl = SSLContext.getInstance("TLS", Conscrypt.newProvider());
			ssl.init(keyManagers.getKeyManagers(), null, null);

			KeyStore trusted = KeyStore.getInstance("PKCS12");
			trusted.load(null, null);
			trusted.setCertificateEntry("backend-media", certificate);
			Path file = Files.createTempFile("backend-media-trust", ".p12");
			file.toFile().deleteOnExit();
			try (OutputStream out = Files.newOutputStream(file)) {
				trusted.store(out, password);
			}
			System.setProperty("javax.net.ssl.trustStore", file.toString());
			System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
			System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
			context = ssl;
		}
		return context;
	}

	private static X509Certificate selfSigned(KeyPair pair) throws Exception {
		X500Name name = new X500Name("CN=127.0.0.1");
		AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
		long now = System.currentTimeMillis();
		V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
		tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(now)));
		tbs.setIssuer(name);
		tbs.setSubject(name);
		tbs.setStartDate(new Time(new Date(now - 86_400_000L)));
		tbs.setEndDate(new Time(new Date(now + 365L * 86_400_000L)));
		tbs.setSignature(algorithm);
		tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
		ExtensionsGenerator extensions = new ExtensionsGenerator();
		extensions.addExtension(Extension.subjectAlternativeName, false,
				new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
		tbs.setExtensions(extensions.generate());
		TBSCertificate body = tbs.generateTBSCertificate();

		Signature signature = Signature.getInstance("SHA256withECDSA");
		signature.initSign(pair.getPrivate());
		signature.update(body.getEncoded(ASN1Encoding.DER));
		ASN1EncodableVector certificate = new ASN1EncodableVector();
		certificate.add(body);
		certificate.add(algorithm);
		certificate.add(new DERBitString(signature.sign()));
		byte[] der = new DERSequence(certificate).getEncoded(ASN1Encoding.DER);
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
	}
}
