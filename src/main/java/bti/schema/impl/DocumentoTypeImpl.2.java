package bti.schema.impl;

import bti.schema.DocumentoType;
import bti.schema.impl.runtime.UnmarshallableObject;
import bti.schema.impl.runtime.UnmarshallingContext;
import bti.schema.impl.runtime.UnmarshallingEventHandler;
import bti.schema.impl.runtime.ValidatableObject;
import bti.schema.impl.runtime.XMLSerializable;
import bti.schema.impl.runtime.XMLSerializer;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;
import org.xml.sax.SAXException;

public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static Grammar schemaFragment;

    public static class TeltalinTypeImpl implements DocumentoType.TeltalinType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected ListImpl _Locacion;
        public final static Class version = (JAXBVersion.class);

        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return DocumentoType.TeltalinType.class;
        }

        protected ListImpl _getLocacion() {
            if (_Locacion == null) {
                _Locacion = new ListImpl(new ArrayList());
            }
            return _Locacion;
        }

        @Override
        public List getLocacion() {
            return this._getLocacion();
        }

        @Override
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        @Override
        public void serializeBody(XMLSerializer context)
            throws SAXException {
            {
                int idx3 = 0;
                int len3 = ((_Locacion == null)?0 :_Locacion.size());
                while (idx3 != len3) {
                    context.startElement("", "locacion");
                    int idx2 = idx3;
                    context.childAsURIs(((JAXBObject) _Locacion.get(idx2 ++)), "Locacion");
                    context.endNamespaceDecls();
                    int idx4 = idx3;
                    context.childAsAttributes(((JAXBObject) _Locacion.get(idx4 ++)), "Locacion");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Locacion.get(idx3 ++)), "Locacion");
                    context.endElement();
                }
            }
        }

        @Override
        public void serializeAttributes(XMLSerializer context)
            throws SAXException {
            {
                int idx5 = 0;
                int len5 = ((_Locacion == null)?0 :_Locacion.size());
                while (idx5 != len5) {
                    idx5 += 1;
                }
            }
        }

        @Override
        public void serializeURIs(XMLSerializer context)
            throws SAXException {
            {
                int idx4 = 0;
                int len4 = ((_Locacion == null)?0 :_Locacion.size());
                while (idx4 != len4) {
                    idx4 += 1;
                }
            }
        }

        @Override
        public Class getPrimaryInterface() {
            return DocumentoType.TeltalinType.class;
        }

    }

    @Override
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(""
                );
        }
        return new REDocumentDeclaration(schemaFragment);
    }
}
