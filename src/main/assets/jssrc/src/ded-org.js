/*
 * Organisations that take Centrepay: the customer's most paid (Top5Set) and a search
 * (OrganisationSet by Name, Crn or Abn).
 */
function dedOrganisations(data) {
    return data.ORGANISATIONS || [];
}

function dedOrgSearchKeys(label, identifier) {
    var term = String(identifier).replace(/^\s+|\s+$/g, '');
    if (String(label).toUpperCase() === 'ABN') {
        return {Abn: term};
    }
    return /^\d{9}[A-Za-z]$/.test(term) || String(label).toUpperCase() === 'CRN' ? {Crn: term} : {Name: term};
}
